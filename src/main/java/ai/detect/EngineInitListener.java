/*
 * Receives the model-loader callbacks for a SegmentEngine and relays them to an optional
 * SegmentationListener. A loaded analyzer is stored in the engine's engine field for later
 * SegmentTask runs. Success reaches the listener only through onDone, while a null analyzer or a
 * loader error reaches it as error 20120.
 */
package ai.detect;

import app.segment.InteractiveSegAnalyzer;
import app.segment.ModelLoader;
import ai.features.SegmentationListener;
import app.util3.Logger2;
public final class EngineInitListener implements ModelLoader.ModelLoadCallback {
    public final SegmentationListener listener;
    public final SegmentEngine owner;

    /**
     * Start time in milliseconds, read only to log how long initialization took.
     */
    public final long startTime;

    @Override
    public final void onDone() {
        SegmentationListener segmentationListener = this.listener;
        if (segmentationListener != null) {
            segmentationListener.onSuccess();
        }
    }

    @Override
    public final void onError(String str) {
        SegmentationListener segmentationListener = this.listener;
        if (segmentationListener != null) {
            segmentationListener.onError(20120, str);
        }
    }

    public EngineInitListener(SegmentEngine segmentEngine, SegmentationListener initCallback, long j) {
        this.owner = segmentEngine;
        this.listener = initCallback;
        this.startTime = j;
        System.currentTimeMillis();
    }

    @Override
    public final void onLoaded(InteractiveSegAnalyzer interactiveSegAnalyzer) {
        SegmentationListener segmentationListener = this.listener;
        SegmentEngine segmentEngine = this.owner;
        // A non-null analyzer is installed and the elapsed time logged; the listener is not called
        // on this path.
        if (interactiveSegAnalyzer != null) {
            segmentEngine.engine = interactiveSegAnalyzer;
            Logger2.info("initialize cost:" + (System.currentTimeMillis() - this.startTime));
            return;
        }
        // A null analyzer clears any previously installed one before the error is reported.
        segmentEngine.engine = null;
        if (segmentationListener != null) {
            segmentationListener.onError(20120, "create engine failed");
        }
    }
}
