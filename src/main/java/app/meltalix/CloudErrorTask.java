/*
 * A Runnable that MeltaLixCloudListener.onError posts to the UI thread. It closes the fragment's
 * loading dialog, then hands the result of AiFunFragment.H(fragment, errorCode) to fragment.O.
 */
package app.meltalix;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import dialog.LoadingDialog;

public final class CloudErrorTask implements Runnable {
    public final MeltaLixCloudListener owner;

    public final int errorCode;

    public CloudErrorTask(MeltaLixCloudListener owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        AiFunFragment fragment = this.owner.fragment;
        LoadingDialog loadingDialog = fragment.H;

        // Progress is reset to 0 before dismissal. With no dialog, only the error step runs.
        if (loadingDialog != null) {
            loadingDialog.setProgress(0);
            fragment.H.dismiss();
        }
        fragment.O(AiFunFragment.H(fragment, this.errorCode));
    }
}
