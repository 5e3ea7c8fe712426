package clip;

import android.view.View;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

import java.util.ArrayList;

/**
 * Select all on the drafts list (type 0): selects every draft, or clears the selection when all
 * are selected already; the buttons and the counter follow through the adapter's select listener.
 */
public final class ClipClickAction implements View.OnClickListener {
    public final ClipFragment fragment;
    public final int type;

    public ClipClickAction(ClipFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ArrayList selectList = fragment.recordAdapter.selectList;
        selectList.clear();
        if (!fragment.selectAllButton.isSelected()) {
            selectList.addAll(fragment.clipList);
        }
        fragment.recordAdapter.selectListener.onSelect(0, selectList);
        fragment.recordAdapter.notifyDataSetChanged();
    }
}
