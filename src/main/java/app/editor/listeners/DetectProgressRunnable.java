package app.editor.listeners;

import dialog.LoadingDialog;

/**
 * Shows face detection's progress in the editor's face-identification dialog, if it still shows.
 */
public final class DetectProgressRunnable implements Runnable {
    public final FaceBlockingCallback owner;
    public final int progress;

    public DetectProgressRunnable(FaceBlockingCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        LoadingDialog dialog = owner.activity.j0;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }
}
