/*
 * Handles a click on a clip row, and does nothing when the adapter has no select listener. In
 * select mode it toggles the clip in the adapter's shared selection list and reports the new list.
 * Otherwise it opens the video clips activity for the clip stored at the same position in the
 * fragment's list.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.HomeRecordAdapter;
import com.huawei.hms.videoeditor.fragment.ClipFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import project.MediaItem2;
import util.WrappedIntent;

import java.util.ArrayList;

public final class OpenClipClickListener implements View.OnClickListener {

    public final HomeRecordAdapter adapter;

    public final MediaItem2 item;

    public final int position;

    public OpenClipClickListener(HomeRecordAdapter adapter, MediaItem2 item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HomeRecordAdapter.OnSelectListener listener = adapter.selectListener;
        if (listener == null) {
            return;
        }

        // In select mode a click toggles the item's selection
        if (adapter.selectMode) {
            // This is the adapter's own list, so the toggle changes the selection every row sees.
            // contains and remove use equals, so an item equal to one already listed is removed
            // rather than added twice.
            ArrayList list = adapter.selectList;
            MediaItem2 item = this.item;
            if (list.contains(item)) {
                list.remove(item);
            } else {
                list.add(item);
            }
            ((ClipFragment.RecordItemListener) adapter.selectListener).onSelect(position, list);
            return;
        }

        ClipFragment fragment = ((ClipFragment.RecordItemListener) listener).fragment;
        // The clip is looked up again by position in the fragment's list rather than taken from
        // the bound item, so the adapter and the fragment must keep the same order.
        MediaItem2 clip = (MediaItem2) fragment.clipList.get(position);
        // Without a host activity or a clip at that position, the click is ignored silently.
        if (fragment.hostActivity != null && clip != null) {
            WrappedIntent intent = new WrappedIntent(new Intent());
            intent.setClass(fragment.hostActivity, VideoClipsActivity.class);
            intent.putExtra("clipsViewType", 3);
            intent.putExtra("extra_from_self_mode", true);
            intent.putExtra("projectId", clip.projectId);
            fragment.startActivity(intent);
        }
    }
}
