/*
 * Receives the video selection model loader's callbacks. The loaded analyzer is stored in the
 * shared InitResultHolder and the load time is logged. Readiness is passed on as success, and load
 * errors go to the download listener as code 20120.
 */
package ai.detect;

import ai.features.SegmentationListener;
import app.videoselect.FaceAnalyzerManager;
import app.videoselect.ModelLoader;
import app.util3.Logger2;
/**
 * The initialization callback for the video selection model
 */
public final class VideoSelectionInitCallback implements ModelLoader.LoadCallback {
    public final InitResultHolder owner;

    public final long startTime;

    public final SegmentationListener listener;

    public VideoSelectionInitCallback(InitResultHolder interfaceHolder, long beginTime,
                                      VideoSelectionDownloadListener listener) {
        this.owner = interfaceHolder;
        this.startTime = beginTime;
        this.listener = listener;
        System.currentTimeMillis();
    }

    @Override
    public void onLoaded(FaceAnalyzerManager interfaceInstance) {
        // Callers reading owner.result get this analyzer only after this callback has run.
        owner.result = interfaceInstance;

        long nowTime = System.currentTimeMillis();
        Logger2.info("initialize cost:" + (nowTime - startTime));
    }

    @Override
    public void onReady() {
        Logger2.info("video selection apk download success.");
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (listener != null) {
            // The listener passed in is a VideoSelectionDownloadListener, which in turn forwards
            // 20120 and reports analytics failure "20820".
            listener.onError(20120, errorMessage);
        }
    }
}
