package app.editor.listeners;

import app.meltalix.MeltaLixCloudCallback;
import dialog.LoadingDialog;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the case whose caller is in the
 * build is here: 1, a cloud task's progress shown in the AI-fun panel's loading dialog.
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
