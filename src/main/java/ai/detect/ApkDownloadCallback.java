/*
 * Relays the outcome of a model download to a SegmentationListener and logs the milliseconds
 * elapsed since startTime. On error it also reports a failed API usage event and records error
 * code 22220.
 */
package ai.detect;

import app.util3.Logger2;
import beauty.ModelHolder;
import ai.features.SegmentationListener;

public final class ApkDownloadCallback implements ModelHolder.Callback {
    public final SegmentationListener listener;

    public final long startTime;

    public final SegmentationConfig engine;

    public ApkDownloadCallback(SegmentationConfig segmentationConfig, long startTime, SegmentationListener callback) {
        this.engine = segmentationConfig;
        this.startTime = startTime;
        this.listener = callback;
    }

    @Override
    public void onSuccess() {
        Logger2.logError("onDownloadSuccess duration："
            + (System.currentTimeMillis() - startTime));
        SegmentationListener listener = this.listener;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message) {
        Logger2.logError(" onError duration："
            + (System.currentTimeMillis() - startTime));
        SegmentationListener listener = this.listener;
        if (listener != null) {
            // The listener receives code 0 together with the downloader's message.
            listener.onError(0, message);
        }
        // The usage event carries fixed values: failure, zero cost time and a single error, tagged
        // with code 22220.
        boolean success = false;
        double costTime = 0.0;
        String errorCode = "22220";
        double errorNumber = 1.0;
        double separateCostTime = 0.0;
        ApiUsageEvent.report(success, "AiBeautify_apkDownload", costTime, errorCode, errorNumber, separateCostTime);
        ErrorCodeEvent.reportErrorCode(errorCode);
    }
}
