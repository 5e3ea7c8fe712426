package androidx.core.view;

import app.util3.Logger2;

import video.reverse.ReverseVideoTask;
import video.reverse.VideoEncoder;

/**
 * Merged runnable; kind selects the task. Kind 4 finishes a reverse: once both its video and its
 * audio half are done it closes the output file, reports completion and hands the outcome to the task's callback.
 */
public final class u_2 implements Runnable {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ReverseVideoTask task = (ReverseVideoTask) target;
                try {
                    task.doneLatch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    task.failed = true;
                }
                VideoEncoder encoder = task.encoder;
                if (encoder != null) {
                    encoder.finish();
                }
                Logger2.info("reverse finish, failed=" + task.failed);
                if (!task.failed) {
                    task.reportProgress(true);
                }
                if (task.callback != null) {
                    task.callback.onFinish(!task.failed);
                }
                return;
            default:
                return;
        }
    }
}
