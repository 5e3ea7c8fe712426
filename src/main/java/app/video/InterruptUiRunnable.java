package app.video;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import app.meltalix.FaceSmileTimerTask;
import dialog.LoadingDialog;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the case whose caller is in the
 * build is here: 5, the AI smile timed out: the panel's loading dialog goes and the panel says so.
 */
public final class InterruptUiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public InterruptUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                AiFunFragment fragment = ((FaceSmileTimerTask) target).fragment;
                LoadingDialog dialog = fragment.H;
                if (dialog != null) {
                    dialog.setProgress(0);
                    dialog.dismiss();
                }
                fragment.O(fragment.getString(R.string.face_smile_timeout));
                return;
            default:
                return;
        }
    }
}
