package androidx.media3.ui;

import android.view.View;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

/**
 * The drafts title on the drafts list (type 1): enters selection mode when there are drafts.
 */
public final class DraftTitleClickListener implements View.OnClickListener {
    public final ClipFragment fragment;
    public final int type;

    public DraftTitleClickListener(ClipFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (fragment.clipList != null && !fragment.clipList.isEmpty()) {
            fragment.enterSelectionMode();
        }
    }
}
