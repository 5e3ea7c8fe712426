/*
 * Receives the segmentation loader's callbacks and passes them to the init callback. A loaded
 * analyzer is stored in the BodySegDecoder's analyzer field and the load time is logged. Errors
 * are passed on with code 20120, and completion is reported as success.
 */
package ai.imageedit;

import app.ai.callbacks.AssetTimingCallback;
import prinolia.PrinoLiaAnalyzer;
import prinolia.PrinoLiaLoader;
import logutil.LogUtil;

public final class EngineInitCallback implements PrinoLiaLoader.LoadCallback {

    public final AssetTimingCallback callback;

    public final long start;

    public final BodySegDecoder engineHolder;

    public EngineInitCallback(BodySegDecoder engineHolder, AssetTimingCallback callback, long start,
                              String engineName) {
        this.engineHolder = engineHolder;
        this.callback = callback;
        // Caller's start time in milliseconds; onLoaded logs the current time minus this value as
        // the initialization cost.
        this.start = start;
        System.currentTimeMillis();
    }

    @Override
    public final void onLoaded(PrinoLiaAnalyzer analyzer) {
        // The analyzer is stored only when the loader delivered one; a null analyzer sets the
        // field to null and reports the error.
        if (analyzer != null) {
            engineHolder.analyzer = analyzer;
            LogUtil.logCost("initialize cost:",  System.currentTimeMillis() - start);

        } else {
            engineHolder.analyzer = null;

            if (this.callback != null) {
                this.callback.onError(20120, "create engine failed");
            }
        }
    }

    @Override
    public final void onError(String info) {
        if (this.callback != null) {
            // Loader errors always reach the callback with code 20120 and the loader's message.
            callback.onError(20120, info);
        }
    }

    @Override
    public final void onComplete() {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
