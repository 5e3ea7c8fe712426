/*
 * Delivers a highlights result posted from a callback. Type 0 always throws
 * UnsupportedOperationException, and any other type reads the callback, a start point and a path
 * from the three stored objects. It closes the home activity's highlights loading dialog, shows a
 * toast with the start point, then opens ViewFileActivity for the path.
 */
package androidx.media3.exoplayer.drm;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import java.util.Locale;

import highlight.HighlightCutRequest.HighlightsCallback;

import toast.ToastUtils;

import dialog.LoadingDialog;

public final class CallbackRunnable implements Runnable {
    public final int type;

    public CallbackRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    public final Object first;
    public final Object second;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // One of OfflineLicenseHelper's three posted lambdas that take the session, the
                // helper and a settable future (R8's d): which one can't be told.
                throw new UnsupportedOperationException("OfflineLicenseHelper.d");
            default:
                HighlightsCallback highlightsCallback = (HighlightsCallback) obj3;
                Long l = (Long) obj2;
                String str = (String) obj;
                HomeActivity homeActivity = highlightsCallback.this$0.activity;
                LoadingDialog loadingDialog = homeActivity.highlightsLoadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.setProgress(0);
                    homeActivity.highlightsLoadingDialog.dismiss();
                }
                // String.valueOf gives plain decimal digits for the start point, which fill the
                // highlights_start_point resource pattern formatted with Locale.ROOT.
                ToastUtils.makeText(homeActivity, 0, String.format(Locale.ROOT, homeActivity.getResources().getString(R.string.highlights_start_point), String.valueOf(l)));
                ToastUtils.show();
                // l.longValue() unboxes the start point, so a null Long throws
                // NullPointerException here, after the toast has already been shown.
                ViewFileActivity.startActivity(homeActivity, str, l.longValue(), 3000);
                return;
        }
    }
}
