package app.ui.callbacks;

import app.meltalix.MeltaLixCallback;
import app.meltalix.MeltaLixCloudListener;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import dialog.LoadingDialog;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the cases whose callers are in the
 * build are here: 1 and 2, a cloud task's progress shown in the AI-fun panel's loading dialog; 3, its
 * error code shown by the panel after the dialog closes.
 */
public final class CloudProgressRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public CloudProgressRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                LoadingDialog dialog = ((MeltaLixCloudListener) target).fragment.H;
                if (dialog != null) {
                    dialog.setProgress(value);
                }
                return;
            case 2:
                LoadingDialog progressDialog = ((MeltaLixCallback) target).fragment.H;
                if (progressDialog != null) {
                    progressDialog.setProgress(value);
                }
                return;
            case 3:
                AiFunFragment fragment = ((MeltaLixCallback) target).fragment;
                if (fragment.H != null) {
                    fragment.H.setProgress(0);
                    fragment.H.dismiss();
                }
                fragment.O(AiFunFragment.H(fragment, value));
                return;
            default:
                return;
        }
    }
}
