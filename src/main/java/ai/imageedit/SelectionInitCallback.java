/*
 * Adapts model-loader events to a download callback and stores the created engine in a shared
 * holder. onReady reports the download as finished. onLoaded stores the engine and logs the time
 * since startTimeMs; on null it clears the holder and reports an error. onError forwards the code
 * and reports usage and error-code events, and a null callback only skips the notifications.
 */
package ai.imageedit;

import app.videoselect.FaceAnalyzerManager;
import app.videoselect.ModelLoader;
import videodetect.EngineListener;
import logutil.LogUtil;
import ai.detect.ApiUsageEvent;
import ai.detect.ErrorCodeEvent;
import ai.features.VideoSelection;
import ai.detect.InitResultHolder;
import app.util3.Logger2;
/**
 * Delegate class for the video-selection download callback, which starts the engine after download completes.
 */
public final class SelectionInitCallback implements ModelLoader.LoadCallback {

    public final EngineListener callback;

    public final InitResultHolder engineHolder;

    public final long startTimeMs;

    public SelectionInitCallback(InitResultHolder engineHolder, VideoSelection.DownloadCallback callback,
                                 long startTimeMs) {
        this.engineHolder = engineHolder;
        this.callback = callback;
        this.startTimeMs = startTimeMs;
        System.currentTimeMillis();
    }

    @Override
    public final void onReady() {
        Logger2.e("video selection apk download success.");
        if (callback != null) {
            callback.onDownloadSuccess();
        }
    }

    @Override
    public final void onLoaded(FaceAnalyzerManager engine) {
        if (engine != null) {
            engineHolder.result = engine;
            LogUtil.logCost("initialize cost:", (System.currentTimeMillis() - startTimeMs));
        } else {
            // The holder is cleared explicitly so no earlier engine stays in it after a failed
            // creation.
            engineHolder.result = null;
            if (callback != null) {
                callback.onError("create videoSelection engine failed");
            }
        }
    }

    @Override
    public final void onError(String errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
        // Reported whether or not a callback is set.
        ApiUsageEvent.report(false, "AiVideoSelection_modelDownload", 0.0, "20820", 1.0, 0.0);
        ErrorCodeEvent.reportErrorCode("20820");
    }
}
