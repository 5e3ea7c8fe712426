package ai.imageedit;

import app.ai.callbacks.HumanTrackModelListener;
import app.util3.Logger2;
import facetrack.DetectEngine;
import facetrack.EngineManager;
import videodetect.EngineListener;

/**
 * Receives the created engine from EngineManager, stores it on the helper and adds the setup time
 * to the helper's running cost.
 */
public final class DaldaViaInitCallback implements EngineManager.InitListener {
    public final DaldaViaHelper helper;

    public final EngineListener listener;

    public final long startTime;

    public DaldaViaInitCallback(DaldaViaHelper daldaViaHelper, HumanTrackModelListener humanTrackModelListener, long startTime) {
        this.helper = daldaViaHelper;
        this.listener = humanTrackModelListener;
        this.startTime = startTime;
        System.currentTimeMillis();
    }

    @Override // facetrack.EngineManager.InitListener
    public final void setEngine(DetectEngine detectEngine) {
        DaldaViaHelper daldaViaHelper = this.helper;
        EngineListener engineListener = this.listener;
        if (detectEngine != null) {
            // The engine is kept only when creation succeeded. With a null engine the
            // helper's engine is set to null and the listener, if any, is told of the error.
            daldaViaHelper.engine = detectEngine;
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            StringBuilder builder = new StringBuilder("initialize cost:");
            builder.append(String.valueOf(currentTimeMillis));
            Logger2.debug(builder.toString());
            // costTime is reported and reset to 0 by DaldaViaDetectCallback.onFinish.
            daldaViaHelper.costTime += currentTimeMillis;
            return;
        }
        daldaViaHelper.engine = null;
        if (engineListener != null) {
            engineListener.onError("create face privacy engine failed");
        }
    }
}
