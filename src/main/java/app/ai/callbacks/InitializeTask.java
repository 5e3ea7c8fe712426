/*
 * Runs one model-load pass for the face detector held in the asset's h0 field. While holding the
 * detector's monitor, it logs entry and resets the detector's two timing fields to zero. It then
 * asks a new FaceModelLoader to load the model for a PlaceholderKey built from 0. The loader
 * reports back through an EngineInitCallback2, which carries the detector, a
 * FenreNexDownloadListener wrapping the asset, listener and start time, and the load start
 * timestamp.
 */
package app.ai.callbacks;

import aicallback.ClipViewHolder;
import core.AppContext;
import app.fenrenex.FaceModelLoader;
import app.fenrenex.PlaceholderKey;
import ai.imageedit.EngineInitCallback2;
import ai.imageedit.FenreNexDetector;
import app.util3.Logger2;
public final class InitializeTask implements Runnable {
    public final ClipViewHolder listener;
    public final long startTime;
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;

    public InitializeTask(com.huawei.hms.videoeditor.sdk.asset.d asset, ClipViewHolder listener, long startTime) {
        this.asset = asset;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        FenreNexDetector faceDetector = asset.h0;
        FenreNexDownloadListener downloadListener = new FenreNexDownloadListener(asset, listener, startTime);
        // Holding the detector's monitor means two runs on the same detector cannot interleave
        // their timing resets and load requests.
        synchronized (faceDetector) {
            Logger2.logDebug("enter initialize");
            long loadModelStartTime = System.currentTimeMillis();
            faceDetector.detectCostMs = 0L;
            faceDetector.baseCostMs = 0L;
            PlaceholderKey key = new PlaceholderKey(0);
            FaceModelLoader faceModelLoader = new FaceModelLoader(AppContext.getInstance());
            faceModelLoader.loadModel(key, new EngineInitCallback2(faceDetector, downloadListener, loadModelStartTime));
        }
    }
}
