package com.ixneren.freenovelreader.module.home_page.privacy_novel;

import android.view.View;

import com.huawei.hms.videoeditor.fragment.ClipFragment;

/**
 * The selection counter on the drafts list (type 1): leaves selection mode.
 */
public final class ClickAction implements View.OnClickListener {
    public final ClipFragment fragment;
    public final int type;

    public ClickAction(ClipFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.clearSelection();
    }
}
