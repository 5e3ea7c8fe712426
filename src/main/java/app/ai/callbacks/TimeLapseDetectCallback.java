/*
 * Receives the outcome of time-lapse detection on an image asset. A result hands the output to the
 * asset's w1, signals success and reports per-frame timings. An error is logged, reported and
 * forwarded, and for three known codes it is also sent to Analytics. Frame callbacks are
 * ignored, progress is forwarded, and the listener may be null throughout.
 */
package app.ai.callbacks;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

import aicallback.AiCallback;
import videodetect.DetectListener;
import app.editor.listeners.AiTaskHolder;
import ai.detect.ApiUsageEvent;
import ai.detect.AiResultEvent;
import stats.Analytics;
import app.util3.DecimalMath;
import app.util3.Logger2;
public final class TimeLapseDetectCallback implements DetectListener {
    public final HVEImageAsset asset;
    public final AiCallback listener;
    public final long startTime;

    public TimeLapseDetectCallback(HVEImageAsset image, AiTaskHolder listener, long startTime) {
        this.asset = image;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onFrameAvailable(ByteBuffer buffer, int width, int height, long timeStamp) {
    }

    @Override
    public void onFinish(int frameCount, long processTime, String output) {
        Pattern pattern = Logger2.charPattern;
        // The return value of w1 is not checked, so success is signalled and reported whatever it
        // returns.
        this.asset.w1(output);
        if (this.listener != null) {
            this.listener.onSuccess();
        }
        // This keeps the divisions below from dividing by zero; the report then also shows a count
        // of 1 frame.
        if (frameCount == 0) {
            frameCount = 1;
        }
        long currentTime = System.currentTimeMillis();
        float frames = frameCount;
        // Both values are averages per frame, computed through DecimalMath with scale 1; for
        // example, a processTime of 2500 over 10 frames gives about 250.
        float processTimePerFrame = DecimalMath.divideFloatScaled(processTime, frames, 1);
        float timeDiffPerFrame = DecimalMath.divideFloatScaled(currentTime - this.startTime, frames, 1);
        // Going through String.valueOf gives a double equal to the float's printed form, e.g.
        // 250.1 rather than the slightly different value a direct widening would produce.
        ApiUsageEvent.report(true, "AiTimeLapse_AiTimeLapse", Double.parseDouble(String.valueOf(processTimePerFrame)), "",
                frameCount, Double.parseDouble(String.valueOf(timeDiffPerFrame)));
        AiResultEvent.report(true, "AiTimeLapse_AiTimeLapse", this.startTime);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger2.logInfo("AlveLorDetect onError:" + errorCode + ":" + errorMsg);
        AiResultEvent.report(false, "AiTimeLapse_AiTimeLapse", this.startTime);
        if (this.listener != null) {
            this.listener.onError(errorCode, errorMsg);
        }
        long costTime = System.currentTimeMillis() - this.startTime;
        long longCode = errorCode;
        HVEAsset imageAsset = this.asset;
        // Other error codes get no Analytics entry; for the three handled codes, the suffix is
        // the code's last two digits.
        if (longCode == 20101) {
            Analytics.report(costTime, imageAsset.u, "AiTimeLapse_AiTimeLapse", "01");
        } else if (longCode == 20105) {
            Analytics.report(costTime, imageAsset.u, "AiTimeLapse_AiTimeLapse", "05");
        } else if (longCode == 20112) {
            Analytics.report(costTime, imageAsset.u, "AiTimeLapse_AiTimeLapse", "12");
        }
    }

    @Override
    public void onProgress(int progress) {
        Pattern pattern = Logger2.charPattern;
        if (this.listener != null) {
            this.listener.onProgress(progress);
        }
    }
}
