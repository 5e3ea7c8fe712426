package clip;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

import java.util.List;

/**
 * Puts the loaded drafts into the drafts list (type 0): the list is refilled in place, since the
 * adapter reads the same instance, and the no-drafts text shows only when there are none.
 */
public final class ClipObserver implements Observer<List> {
    public final ClipFragment fragment;
    public final int type;

    public ClipObserver(ClipFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(List records) {
        fragment.clipList.clear();
        fragment.clipList.addAll(records);
        fragment.noDraftText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.recordAdapter.notifyDataSetChanged();
    }
}
