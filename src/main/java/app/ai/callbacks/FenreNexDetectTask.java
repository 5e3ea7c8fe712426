package app.ai.callbacks;

import java.util.ArrayList;

import aicallback.AiCallback;
import ai.imageedit.FenreNexDetector;

/**
 * Runs face-privacy detection over the asset's ranges with the asset's detector, reporting through a
 * FenreNexDetectListener. The detector removes each range from the list it is handed as it finishes, so
 * it gets a copy: the asset keeps its ranges for reading the faces found. Each range counts 100 towards
 * the detector's overall progress.
 */
public final class FenreNexDetectTask implements Runnable {
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public final AiCallback callback;
    public final long startTime;

    public FenreNexDetectTask(com.huawei.hms.videoeditor.sdk.asset.d asset, AiCallback callback, long startTime) {
        this.asset = asset;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        FenreNexDetector detector = asset.h0;
        synchronized (detector) {
            detector.totalProgress = asset.i0.size() * 100;
            detector.detectFaces(new ArrayList<>(asset.i0), new FenreNexDetectListener(asset, callback, startTime));
        }
    }
}
