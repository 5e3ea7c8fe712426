// Stand-in for the video-editing UI kit's hair-dyeing panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment, not served by any
// registry): a plain fragment with no layout; ActionRunnable kind 5 toasts on its context.
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import android.view.View;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class HairDyeingFragment extends BaseFragment {
    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindViews(View view) {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void afterBind() {
    }
}
