/*
 * Runs one time-lapse detection as a Runnable. It decodes the image at imagePath, passes it to the
 * session's analyzer and hands the left value of the first result to the listener. An empty path,
 * a missing analyzer or a failed decode sets the holder to null. In that case a duration measured
 * from startTime is reported with reason 01 and the listener is not called.
 */
package ai.features;

import ai.detect.IntHolder;
import ai.detect.TimeLapseSession;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;

import analyzer.FrameData;
import app.ui.callbacks.TimeLapseActivityCallback;
import app.util3.ClassLock;
import app.util3.Logger2;
import timelapse.analyzer.SegmentResult;

import java.util.ArrayList;

public final class TimeLapseDetectTask implements Runnable {
    public final String imagePath;

    public final TimeLapseEngineHolder holder;

    public final TimeLapseListener listener;

    public final long startTime;

    /**
     * The activity callback is stored in the TimeLapseListener field, so it must implement that
     * interface.
     */
    public TimeLapseDetectTask(TimeLapseEngineHolder holder, String imagePath, long startTime, TimeLapseActivityCallback listener) {
        this.holder = holder;
        this.imagePath = imagePath;
        this.startTime = startTime;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TimeLapseSession moonSceneSession = holder.analyzer;
        String skyWaterPath = imagePath;
        Bitmap bitmap = TimeLapseSession.decodeScaledBitmap(skyWaterPath);
        IntHolder intHolder = new IntHolder();
        Logger2.info("enter image timeLapse first detect");
        if (TextUtils.isEmpty(skyWaterPath)) {
            Logger2.error("skyWaterPath is null");
            intHolder = null;
        } else if (moonSceneSession.analyzer == null) {
            Logger2.error("moonSceneAnalyzer is null!");
            intHolder = null;
        } else {
            FrameData frameData = new FrameData(bitmap);
            if (bitmap != null) {
                long analyzStart = System.currentTimeMillis();
                ArrayList tmpPoints = new ArrayList<>();
                ArrayList tmpPointsOld = new ArrayList<>();
                SparseArray resultMap =
                        moonSceneSession.analyzer.analyseFrame(frameData, tmpPointsOld, tmpPoints, Boolean.TRUE);
                // Clears the session's running flag once analyseFrame returns.
                moonSceneSession.running = false;
                long analyzEnd = System.currentTimeMillis();
                Logger2.info("alveLor analyse cost time: " + (analyzEnd - analyzStart));
                // An empty result keeps the holder's initial value, so the listener is still
                // called with that default and the case is not treated as a failure.
                if (resultMap.size() > 0) {
                    intHolder.value = ((SegmentResult) resultMap.get(0)).left;
                }
            } else {
                Logger2.error("decode bitmap is null");
                intHolder = null;
            }
        }
        if (intHolder == null) {
            long duration = System.currentTimeMillis() - startTime;
            // The failure report puts the image path in the API-name slot, uses reason 01 and
            // skips the listener.
            ClassLock.reportResult(duration, skyWaterPath, "AiTimeLapse_AiTimeLapse", "01");
            return;
        }
        TimeLapseListener listener = this.listener;
        if (listener != null) {
            listener.onDetected(intHolder.value);
        }
    }
}
