package com.ixneren.freenovelreader.module.home_page.privacy_novel;

import android.view.View;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

import java.util.ArrayList;

/**
 * The delete button on the drafts list (type 1): asks to delete the selected drafts, when any are
 * selected.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClipFragment fragment;
    public final int type;

    public ClickCallback(ClipFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (view.isSelected()) {
            fragment.showDeleteDialog(new ArrayList(fragment.recordAdapter.selectList));
        }
    }
}
