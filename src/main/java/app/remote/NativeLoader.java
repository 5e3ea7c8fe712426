package app.remote;

import android.os.IInterface;

import app.detector.SegmentConfig;
import app.detector.SegmentDetector;
import app.util3.Logger2;

/**
 * Initialises and releases the interactive-segmentation engine. Callers hold its lock.
 */
public final class NativeLoader {
    public static final class LoaderHolder {
        public static final NativeLoader instance = new NativeLoader();
    }

    public boolean initialized;

    /** The engine's answer, or -1 without an engine or on an error. */
    public int init(SegmentConfig config) {
        IInterface delegate = ServiceLocator.RemoteServiceHolder.instance.getDelegate();
        if (!(delegate instanceof SegmentDetector)) {
            Logger2.error("init|delegate is null!");
            return -1;
        }
        try {
            return ((SegmentDetector) delegate).init(config);
        } catch (Exception e) {
            Logger2.error("init|has exception: " + e);
            return -1;
        }
    }

    public void release() throws Exception {
        IInterface delegate = ServiceLocator.RemoteServiceHolder.instance.getDelegate();
        if (delegate instanceof SegmentDetector) {
            ((SegmentDetector) delegate).release();
        }
    }
}
