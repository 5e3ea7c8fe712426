/*
 * Progress goes to the callback when one is set, and frame data is ignored. onFinish builds the
 * effect from the model directory under the base model path, swaps it in for any human tracking
 * effect, and asks the editor to refresh. A Throwable while attaching the effect is only logged,
 * so the success callback and reporting still run. Errors always reach the callback as 20101.
 */
package app.ai.callbacks;

import aicallback.AiCallback;
import videodetect.DetectListener;
import app.editor.util.EditorUtils;
import app.effect.DaldaViaEffect;
import app.util3.Logger2;
import app.util3.DecimalMath;
import logutil.LogUtil;
import model.ModelPaths;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import stats.Analytics;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.io.File;
import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

/**
 * Handles human-tracking detection results. On success it attaches a daldaVia effect to the
 * asset, then notifies the callback and reports per-item timings.
 */
public final class HumanTrackDetectListener implements DetectListener {
    public final com.huawei.hms.videoeditor.sdk.asset.c asset;
    public final AiCallback listener;
    public final long startTime;

    public HumanTrackDetectListener(com.huawei.hms.videoeditor.sdk.asset.c videoAsset, AiCallback taskCallback, long time) {
        asset = videoAsset;
        listener = taskCallback;
        startTime = time;
    }

    @Override
    public final void onProgress(int progress) {
        Pattern pattern = Logger2.pattern;
        AiCallback callback = this.listener;
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    @Override
    public final void onFrameAvailable(ByteBuffer data, int width, int height, long index) {

    }

    @Override
    public final void onFinish(int count, long algorithmTime, String tempRes) {
        Pattern pattern = Logger2.pattern;
        HVEAsset hveAsset = asset;
        // Attach a human tracking effect to the asset
        try {
            Logger2.info("enter appendDaldaViaEffect");
            // The third option is the model directory, formed as basePath plus the separator plus
            // "daldaVia".
            HVEEffect.a_2 options = new HVEEffect.a_2("daldaVia", "", ModelPaths.basePath + File.separator + "daldaVia");
            HVEEffect effect = EditorUtils.createEffect(hveAsset.D, options);
            if (effect instanceof DaldaViaEffect) {
                ((DaldaViaEffect) effect).assetPath = hveAsset.u;
                boolean replaced = false;
                // The loop does not stop at a match: every HUMAN_TRACKING entry is replaced by the
                // same effect instance, with I() called each time, and the effect is appended only
                // when no entry matched.
                for (int i = 0; i < hveAsset.v.size(); i++) {
                    if (hveAsset.v.get(i).t == HVEEffect.HVEEffectType.HUMAN_TRACKING) {
                        hveAsset.v.set(i, effect);
                        hveAsset.I();
                        replaced = true;
                    }
                }
                if (!replaced) {
                    hveAsset.v.add(effect);
                }
                // The editor refresh with editor.r().s happens only when both the weak reference
                // and the editor it points to still exist.
                Reference reference = hveAsset.D;
                if (reference != null) {
                    HuaweiVideoEditor editor = (HuaweiVideoEditor) reference.get();
                    if (editor != null) {
                        editor.A(editor.r().s);
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.error(e.getMessage());
        }
        AiCallback callback = this.listener;
        if (callback != null) {
            callback.onSuccess();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        Logger2.info("DaldaVia algorithm cost time: " + algorithmTime);
        LogUtil.logCost(elapsed, new StringBuilder().append("DaldaVia cost time: "));
        // A zero count is clamped to 1, e.g. count 0 with 600 ms of algorithm time reports 600 per
        // item instead of dividing by zero.
        if (count == 0) {
            count = 1;
        }
        float divisor = count;
        float algorithmRatio = DecimalMath.divideFloatScaled(algorithmTime, divisor, 1);
        float elapsedRatio = DecimalMath.divideFloatScaled(elapsed, divisor, 1);
        ApiUsageEvent.report(true, "AiHumanTrack_humanTrack", Double.parseDouble(String.valueOf(algorithmRatio)), "", count,
                Double.parseDouble(String.valueOf(elapsedRatio)));
        AiResultEvent.report(true, "AiHumanTrack_humanTrack", startTime);
    }

    @Override
    public final void onError(int code, String message) {
        Logger2.error("daldaViaDetect onError:"+code+":"+message);
        AiCallback callback = this.listener;
        if (callback != null) {
            callback.onError(20101, message);
        }
        long now = System.currentTimeMillis();
        long start = startTime;
        long elapsed = now - start;
        HVEAsset videoAsset = asset;
        String path;
        String reportCode;
        // Only codes 20101 ("01") and 20112 ("12") get an analytics record keyed by the asset's u;
        // other codes produce only the failure event below.
        if (code == 20101) {
            path = videoAsset.u;
            reportCode = "01";
            Analytics.report(elapsed, path, "AiHumanTrack_humanTrack", reportCode);
        } else if (code == 20112) {
            path = videoAsset.u;
            reportCode = "12";
            Analytics.report(elapsed, path, "AiHumanTrack_humanTrack", reportCode);
        }
        AiResultEvent.report(false, "AiHumanTrack_humanTrack", start);
    }
}
