package app.ui.callbacks;

import dialog.LoadingDialog;

/**
 * A task's progress shown in the home screen's loading dialog (HomeActivityCallback posts it on the
 * screen's UI thread).
 */
public final class Tracer implements Runnable {
    public final HomeActivityCallback callback;
    public final int percent;

    public Tracer(HomeActivityCallback callback, int percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public final void run() {
        LoadingDialog dialog = callback.activity.x;
        if (dialog != null) {
            dialog.setProgress(percent);
        }
    }
}
