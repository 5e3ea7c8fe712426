/*
 * A Runnable that MeltaLixCloudCallback.onError posts to the UI thread. It resets and dismisses
 * the fragment's loading dialog, then hands AiFunFragment.H(fragment, errorCode) to fragment.O.
 */
package app.meltalix;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import dialog.LoadingDialog;

public final class ErrorDismissTask implements Runnable {
    public final MeltaLixCloudCallback owner;
    public final int errorCode;

    public ErrorDismissTask(MeltaLixCloudCallback callback, int errorCode) {
        this.owner = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        AiFunFragment fragment = this.owner.fragment;
        LoadingDialog dialog = fragment.H;
        // If H is null the dialog step is skipped, but the error is still passed on.
        if (dialog != null) {
            dialog.setProgress(0);
            fragment.H.dismiss();
        }
        fragment.O(AiFunFragment.H(fragment, this.errorCode));
    }
}
