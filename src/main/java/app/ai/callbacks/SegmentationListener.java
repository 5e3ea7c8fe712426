/*
 * Follows an interactive segmentation run on a video asset. onStatistics completes the run: it
 * calls m1 when k1 is non-null, notifies success, reports per-item timings, then stops and clears
 * the asset's frame decoder U0. onFail forwards the error, stops the decoder and records analytics
 * for selected codes. Unlike the other listeners, this one never null-checks the callback, so it
 * must be non-null.
 */
package app.ai.callbacks;

import aicallback.AiCallback;
import videodetect.DecodeCallback;
import logutil.LogUtil;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import stats.Analytics;
import app.util3.Logger2;
import app.util3.DecimalMath;
import ai.imageedit.SegmentFrameDecoder;

public final class SegmentationListener implements DecodeCallback {
    public final com.huawei.hms.videoeditor.sdk.asset.c asset;
    public final AiCallback listener;
    public final long startTime;

    public SegmentationListener(com.huawei.hms.videoeditor.sdk.asset.c videoAsset, AiCallback progressListener, long time) {
        asset = videoAsset;
        listener = progressListener;
        startTime = time;
    }

    @Override
    public final void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public final void onStatistics(int count, long algorithmTime) {
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = asset;
        if (videoAsset.k1() != null) {
            videoAsset.m1();
        }
        listener.onSuccess();
        long now = System.currentTimeMillis();
        long start = startTime;
        long elapsed = now - start;
        Logger2.info("segmentation algorithm cost time: " + algorithmTime);
        LogUtil.logCost(elapsed, new StringBuilder().append("segmentation cost time: "));
        // A zero count is clamped to 1 before the division, e.g. 900 ms elapsed over 3 items gives
        // 300 per item.
        if (count == 0) {
            count = 1;
        }
        float divisor = count;
        float algorithmRatio = DecimalMath.divideFloatScaled(algorithmTime, divisor, 1);
        float elapsedRatio = DecimalMath.divideFloatScaled(elapsed, divisor, 1);
        ApiUsageEvent.report(true, "AiInteractiveSeg_Segmentation", Double.parseDouble(String.valueOf(algorithmRatio)), "", count,
                Double.parseDouble(String.valueOf(elapsedRatio)));
        AiResultEvent.report(true, "AiInteractiveSeg_Segmentation", start);
        // Clearing U0 after stopping means a later onStatistics or onFail finds null and skips a
        // second stop.
        SegmentFrameDecoder decoder = videoAsset.U0;
        if (decoder != null) {
            decoder.stop();
            videoAsset.U0 = null;
        }
    }

    @Override
    public final void onFail(String code, String message) {
        // The code string must be a decimal integer: parseInt throws before the decoder is stopped
        // or anything is reported.
        listener.onError(Integer.parseInt(code), message);
        com.huawei.hms.videoeditor.sdk.asset.c videoAsset = asset;
        SegmentFrameDecoder decoder = videoAsset.U0;
        if (decoder != null) {
            decoder.stop();
            videoAsset.U0 = null;
        }
        int parsedCode = Integer.parseInt(code);
        long now = System.currentTimeMillis();
        long start = startTime;
        long elapsed = now - start;
        String path;
        String reportCode;
        // Only 20105 ("05") and 20112 ("12") get an analytics record keyed by the asset's u; every
        // failure still produces the result event.
        if (parsedCode == 20105) {
            path = videoAsset.u;
            reportCode = "05";
            Analytics.report(elapsed, path, "AiInteractiveSeg_Segmentation", reportCode);
        } else if (parsedCode == 20112) {
            path = videoAsset.u;
            reportCode = "12";
            Analytics.report(elapsed, path, "AiInteractiveSeg_Segmentation", reportCode);
        }
        AiResultEvent.report(false, "AiInteractiveSeg_Segmentation", start);
    }
}
