/*
 * Turns a long press on a clip row into entering the clip fragment's selection mode. It reaches
 * the fragment through the adapter's select listener, and does nothing when no listener is set.
 */
package app.ui.callbacks;

import android.view.View;

import com.huawei.hms.videoeditor.HomeRecordAdapter;
import com.huawei.hms.videoeditor.fragment.ClipFragment;

public final class ClipLongClickListener implements View.OnLongClickListener {

    public final HomeRecordAdapter adapter;

    public ClipLongClickListener(HomeRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        HomeRecordAdapter.OnSelectListener listener = adapter.selectListener;
        if (listener != null) {
            ClipFragment.RecordItemListener fragmentListener = (ClipFragment.RecordItemListener) listener;
            fragmentListener.fragment.enterSelectionMode();
        }
        // Returning true consumes the long press, so no ordinary click is dispatched after it.
        return true;
    }
}
