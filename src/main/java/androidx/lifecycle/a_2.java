package androidx.lifecycle;

import app.editor.listeners.FaceBlockingCallback;
import dialog.LoadingDialog;

/**
 * A runnable R8 merged: n picks what it does with o. Only the case whose caller is in the build is
 * here: 5, face detection succeeded: the face-identification dialog closes before the face-blocking
 * panel opens.
 */
public final class a_2 implements Runnable {
    public final Object o;
    public final int n;

    public a_2(Object o, int n) {
        this.o = o;
        this.n = n;
    }

    @Override
    public final void run() {
        switch (n) {
            case 5:
                LoadingDialog dialog = ((FaceBlockingCallback) o).activity.j0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
