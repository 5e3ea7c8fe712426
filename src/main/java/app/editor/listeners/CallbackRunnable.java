package app.editor.listeners;

import dialog.LoadingDialog;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the case whose caller is in the
 * build is here: 1, face detection failed: the face-identification dialog closes (the error code went
 * to the preview's model).
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                LoadingDialog dialog = ((FaceBlockingCallback) target).activity.j0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
