package app.editor.listeners;

import app.meltalix.MeltaLixCloudCallback;
import dialog.LoadingDialog;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the cases whose callers are in the
 * build are here: 0, a face-blocking run's first stage shown in the editor's face-identification dialog;
 * 1, a cloud task's progress shown in the AI-fun panel's loading dialog.
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public ProgressRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadingDialog faceDialog = ((FaceBlockingCallback) target).activity.j0;
                if (faceDialog != null) {
                    faceDialog.setProgress(value);
                }
                return;
            case 1:
                LoadingDialog dialog = ((MeltaLixCloudCallback) target).fragment.H;
                if (dialog != null) {
                    dialog.setProgress(value);
                }
                return;
            default:
                return;
        }
    }
}
