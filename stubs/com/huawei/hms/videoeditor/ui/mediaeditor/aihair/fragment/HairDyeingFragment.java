// Stand-in for the video-editing UI kit's hair-dyeing panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment, not served by any
// registry): a plain fragment with no layout; ActionRunnable kind 5 toasts on its context.
// Hair dyeing: the picture it dyes (imagePath), its loading dialog and feature (hairDyeing); H takes
// a run's outcome, the code and the dyed bitmap the panel shows (result).
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import ai.features.HairDyeing;
import dialog.LoadingDialog;

public class HairDyeingFragment extends BaseFragment {
    public String imagePath;
    public LoadingDialog loadingDialog;
    public HairDyeing hairDyeing;
    public int resultCode = -1;
    public Bitmap result;

    public static void H(HairDyeingFragment fragment, int code, Bitmap bitmap) {
        fragment.resultCode = code;
        fragment.result = bitmap;
    }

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
