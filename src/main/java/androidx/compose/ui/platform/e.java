package androidx.compose.ui.platform;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred tasks, chosen by n. Kind 6 (the render thread's waitForDone)
 * counts down the latch it is handed; the other kinds (AI engine, face blocking) come with their
 * callers, which are not in the build yet.
 */
public final class e implements Runnable {
    public final Object o;
    public final int n;

    public e(Object o, int n) {
        this.o = o;
        this.n = n;
    }

    @Override
    public final void run() {
        switch (n) {
            case 6:
                ((CountDownLatch) o).countDown();
                break;
            default:
                break;
        }
    }
}
