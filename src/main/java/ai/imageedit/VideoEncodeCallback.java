/*
 * Turns the end of time-lapse encoding into a final report on a DetectListener. On success it
 * sends progress 100, then calls onFinish with the session's frame count, its accumulated
 * totalTime and the output path. It then zeroes both counters.
 */
package ai.imageedit;

import app.util3.Logger2;
import ai.detect.TimeLapseEncoder;
import ai.detect.TimeLapseSession;
import videodetect.DetectListener;

public final class VideoEncodeCallback implements TimeLapseEncoder.EncoderListener {
    public final TimeLapseSession helper;
    public final DetectListener listener;

    public final long startTime;

    public final String outputPath;

    public VideoEncodeCallback(TimeLapseSession timeLapseProcessor, long startTime, DetectListener detectListener, String outputPath) {
        this.helper = timeLapseProcessor;
        this.startTime = startTime;
        this.listener = detectListener;
        this.outputPath = outputPath;
    }

    @Override
    public final void onFinished(boolean success, String message) {
        Logger2.info("videoEncoder onFinished :" + success + " msg:" + message);
        // The time since startTime is only logged. The time reported to the listener is the
        // session's totalTime.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        if (success) {
            Logger2.info("videoEncoder success");
            this.listener.onProgress(100);
            DetectListener detectListener = this.listener;
            int frameIndex = this.helper.frameCount;
            long totalTime = this.helper.totalTime;
            String path = this.outputPath;
            detectListener.onFinish(frameIndex, totalTime, path);
            Logger2.info("alveLor analyse cost time: " + currentTimeMillis);
            this.helper.frameCount = 0;
            this.helper.totalTime = 0L;
            return;
        }
        // A message of exactly "interrupt" ends silently. Any other failure is reported as 20112.
        if (!message.equals("interrupt")) {
            this.listener.onError(20112, "mediaCodec running onFinished.");
        }
    }

    @Override
    public final void onProgress(long progress) {
    }
}
