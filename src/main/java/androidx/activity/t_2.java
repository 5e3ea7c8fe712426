/*
 * Runnable that pairs a target with a case index; run() casts the target to that case's type and
 * does one step. It may forward to a static helper, build and show a loading dialog on
 * HomeActivity, call into the activity's play fragment, show an invalid-result toast, or pass an
 * asset's two fields to the editor. The target must match the index, or the cast fails when run()
 * executes.
 */
package androidx.activity;

import listeners.ResultCheckListener;

import androidx.core.widget.ContentLoadingProgressBar;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.HmcVideoDecoder;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R$string;

import toast.ToastUtils;

import dialog.LoadingDialog;

public final class t_2 implements Runnable {
    public final Object o;
    public final int n;

    @Override
    public final void run() {
        int caseIndex = this.n;
        Object target = this.o;
        // Case 6 and any index not listed here take the default branch.
        switch (caseIndex) {
            case 0:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 1:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) target);
                return;
            case 2:
                HomeActivity homeActivity = (HomeActivity) target;
                int i = HomeActivity.E;
                homeActivity.getClass();
                // The new dialog replaces whatever u held before; it is built with a p_2 made from
                // the activity and kind 4.
                homeActivity.u = new LoadingDialog(homeActivity, new androidx.media3.common.p_2(homeActivity, 4));
                homeActivity.u.setMessage(homeActivity.getString(R$string.intelligent_processing));
                // Both flags are cleared, so neither a touch outside nor the back key closes the
                // dialog; only code can dismiss it.
                homeActivity.u.setCanceledOnTouchOutside(false);
                homeActivity.u.setCancelable(false);
                homeActivity.u.show();
                return;
            case 3:
                HmcVideoDecoder.d((HmcVideoDecoder) target);
                return;
            case 4:
                // The play fragment may be absent, so the call is skipped when T is null.
                VideoClipsPlayFragment videoClipsPlayFragment = ((VideoClipsActivity) target).T;
                if (videoClipsPlayFragment != null) {
                    videoClipsPlayFragment.I();
                }
                return;
            case 5:
                VideoClipsActivity activity = ((ResultCheckListener) target).activity;
                VideoClipsPlayFragment videoClipsPlayFragment2 = activity.T;
                if (videoClipsPlayFragment2 != null) {
                    videoClipsPlayFragment2.H();
                }
                // The toast shows even when no play fragment exists.
                ToastUtils.makeText(activity, R$string.result_illegal);
                ToastUtils.show();
                return;
            default:
                AiFunFragment meltaLixFragment = (AiFunFragment) target;
                HuaweiVideoEditor huaweiVideoEditor = meltaLixFragment.C;
                HVEAsset hVEAsset = meltaLixFragment.F;
                // Passes the asset's n and o to the editor's w in that order; C and F must both be
                // set, or a NullPointerException follows.
                huaweiVideoEditor.w(hVEAsset.n, hVEAsset.o);
                return;
        }
    }

    public t_2(Object target, int caseIndex) {
        this.n = caseIndex;
        this.o = target;
    }
}
