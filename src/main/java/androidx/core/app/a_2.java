package androidx.core.app;

import java.io.IOException;

import app.util3.Logger2;
import video.reverse.ReverseVideoTask;

/**
 * A runnable R8 merged (not the library's class): type picks what it does with target. Only the cases whose
 * callers are in the build are here: 2, the video lane's reverse, which runs the reverse task (its finishing
 * runnable hands the outcome to the task's callback).
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int type;

    public a_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 2:
                try {
                    ((ReverseVideoTask) target).reverseSync();
                } catch (IOException e) {
                    Logger2.error("reverse failed: " + e.getMessage());
                }
                return;
            default:
                return;
        }
    }
}
