package androidx.media3.exoplayer.drm;

import videodetect.DetectListener;
import videodetect.VideoDetector;

/**
 * A runnable R8 merged for the pool: kind 1 decodes a video's frames for detection
 * (VideoFrameDetectRunnable's other branch, which waits for the offscreen renderer).
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public p_2(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((VideoDetector) target).decode((String) arg1, (DetectListener) arg2);
        }
    }
}
