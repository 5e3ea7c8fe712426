/*
 * Receives the result of creating the face privacy engine and stores it on the owning
 * FenreNexDetector. On success, the time since startTime is logged and added to the owner's
 * detectCostMs. On null, the engine is cleared and the callback, if any, gets error 20120.
 */
package ai.imageedit;

import app.callback2.TransferCallback;
import app.fenrenex.FenreNexAnalyzer;
import app.fenrenex.FaceModelLoader;
import logutil.LogUtil;

public final class EngineInitCallback2 implements FaceModelLoader.Callback {
    public final FenreNexDetector owner;
    public final TransferCallback callback;
    public final long startTime;
    public final long createdAtMs;

    @Override
    public final void onCreated(FenreNexAnalyzer created) {
        TransferCallback callback = this.callback;
        FenreNexDetector owner = this.owner;
        if (created != null) {
            owner.engine = created;
            // startTime comes from the caller, so the cost covers everything since that moment,
            // not just since this callback was built.
            long costMs = System.currentTimeMillis() - startTime;
            LogUtil.logCost("initialize cost:", costMs);
            owner.detectCostMs += costMs;
        } else {
            owner.engine = null;
            if (callback != null) {
                callback.onError(20120, "create face privacy engine failed");
            }
        }
    }

    public EngineInitCallback2(FenreNexDetector fenreNexDetector, TransferCallback callback, long startTime) {
        this.owner = fenreNexDetector;
        this.callback = callback;
        this.startTime = startTime;
        this.createdAtMs = System.currentTimeMillis();
    }
}
