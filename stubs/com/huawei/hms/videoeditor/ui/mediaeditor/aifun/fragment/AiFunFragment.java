// Stand-in for the video-editing UI kit's AI-fun panel (com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment,
// not served by any registry): the panel is not rebuilt; only the members the app's cloud callbacks call.
// r: the screen it is on; H: the loading dialog of the running task; F: the asset worked on; J: the task has ended.
package com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import dialog.LoadingDialog;
import toast.ToastUtils;

public class AiFunFragment extends Fragment {
    public static int M;

    public Activity r;
    public LoadingDialog H;
    public HVEAsset F;
    public volatile boolean J;
    /** Whether the asset's result was shown (N) and the panel's choice cleared (I). */
    public boolean resultShown;
    public boolean cleared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        r = requireActivity();
    }

    /** Whether the screen is still there to show what a task tells. */
    public boolean z() {
        return r != null && !r.isFinishing() && !r.isDestroyed();
    }

    /** The panel's message for an error code. */
    public static String H(AiFunFragment fragment, int code) {
        return fragment.r.getString(R.string.ai_fun_error, code);
    }

    /** Shows message. */
    public void O(String message) {
        ToastUtils.makeText(r, 0, message);
        ToastUtils.show();
    }

    /** Shows the asset with its result. */
    public void N() {
        resultShown = true;
    }

    /** Clears the panel's choice. */
    public void I() {
        cleared = true;
    }

    /** Closes the panel. */
    public void w() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
