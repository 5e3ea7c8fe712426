/*
 * Follows a face detection run on a visible asset. State changes are forwarded as progress, and
 * errors reach the callback under one fixed code while analytics keep the original cause.
 * Completion arrives through onProgress with an item count and the algorithm time: it notifies
 * success, stops the detector engine held in h0 and reports per-item timings. Every method
 * tolerates a null listener.
 */
package app.ai.callbacks;

import java.util.regex.Pattern;

import aicallback.AiCallback;
import app.editor.util.EditorUtils;
import logutil.LogUtil;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import stats.Analytics;
import app.util3.Logger2;
import app.util3.DecimalMath;
import ai.imageedit.FenreNexDetector;
import app.callback2.TransferCallback;

public final class FenreNexDetectListener implements TransferCallback {
    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public final AiCallback listener;
    public final long startTime;

    public FenreNexDetectListener(com.huawei.hms.videoeditor.sdk.asset.d visibleAsset, AiCallback callback, long time) {
        asset = visibleAsset;
        listener = callback;
        startTime = time;
    }

    @Override
    public final void onStateChanged(int state) {
        Pattern pattern = Logger2.pattern;
        AiCallback callback = this.listener;
        if (callback != null) {
            callback.onProgress(state);
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(int code, String message) {
        // The callback always receives 20101, whatever the incoming code.
        Logger2.error("fenreNexDetect onError:"+code+":"+message);
        AiCallback callback = this.listener;
        if (callback != null) {
            callback.onError(20101, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        com.huawei.hms.videoeditor.sdk.asset.d visibleAsset = asset;
        // Analytics need at least one i0 entry and use the first entry's id: 20101 maps to "01",
        // 20112 to "12" and 20113 to "13", while other codes get no record but still reach the
        // failure event below.
        if (!EditorUtils.isListEmpty(visibleAsset.i0)) {
            String id = visibleAsset.i0.get(0).id;
            if (code != 20101) {
                if (code != 20112) {
                    if (code == 20113) {
                        Analytics.report(elapsed, id, "faceMask_faceDetect", "13");
                    }
                } else {
                    Analytics.report(elapsed, id, "faceMask_faceDetect", "12");
                }
            } else {
                Analytics.report(elapsed, id, "faceMask_faceDetect", "01");
            }
        }
        AiResultEvent.report(false, "faceMask_faceDetect", this.startTime);
    }

    @Override
    public final void onProgress(int count, long algorithmTime) {
        Pattern pattern = Logger2.pattern;
        AiCallback callback = listener;
        if (callback != null) {
            callback.onSuccess();
        }
        FenreNexDetector processor = asset.h0;
        if (processor != null) {
            processor.stopEngine();
        }
        long now = System.currentTimeMillis();
        long start = startTime;
        long elapsed = now - start;
        Logger2.info("segmentation algorithm cost time: " + algorithmTime);
        LogUtil.logCost(elapsed, new StringBuilder().append("segmentation cost time: "));
        // A zero count is clamped to 1 so the per-item division is defined, e.g. 1000 ms of
        // algorithm time over 4 items gives 250 per item.
        if (count == 0) {
            count = 1;
        }
        float divisor = count;
        float algorithmRatio = DecimalMath.divideFloatScaled(algorithmTime, divisor, 1);
        float elapsedRatio = DecimalMath.divideFloatScaled(elapsed, divisor, 1);
        // Going through String.valueOf turns each float into a double by its decimal text, so
        // 250.1f becomes 250.1 rather than the wider binary value.
        ApiUsageEvent.report(true, "faceMask_faceDetect", Double.parseDouble(String.valueOf(algorithmRatio)), "", count,
                Double.parseDouble(String.valueOf(elapsedRatio)));
        AiResultEvent.report(true, "faceMask_faceDetect", start);
    }
}
