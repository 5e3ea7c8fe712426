/*
 * Handles the stages of loading the interactive segmentation model for a SegmentFrameDecoder and
 * passes the outcomes to an optional EngineListener. onDone reports a finished download, onError
 * forwards a failure message, and onLoaded installs or clears the decoder's segmenter. All timings
 * are measured from the startTime given at construction.
 */
package ai.imageedit;

import ai.detect.ApiUsageEvent;
import app.segment.InteractiveSegAnalyzer;
import app.segment.ModelLoader;
import logutil.LogUtil;
import videodetect.EngineListener;

public final class AiSegInitCallback implements ModelLoader.ModelLoadCallback {
    public final SegmentFrameDecoder helper;

    public final EngineListener listener;

    public final long startTime;

    public AiSegInitCallback(SegmentFrameDecoder segmentFrameDecoder, com.huawei.hms.videoeditor.sdk.asset.c.a_2 listener, long startTime) {
        this.helper = segmentFrameDecoder;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public final void onDone() {
        EngineListener engineListener = this.listener;
        if (engineListener != null) {
            engineListener.onDownloadSuccess();
        }
        // The usage event is reported as successful, with the milliseconds since startTime as the
        // last argument. It is sent even when no listener is set.
        ApiUsageEvent.report(true, "AiInteractiveSeg_modelDownload", 0.0, "", 1.0, System.currentTimeMillis() - this.startTime);
    }

    @Override
    public final void onError(String message) {
        EngineListener engineListener = this.listener;
        if (engineListener != null) {
            // The message passes through unchanged. With a null listener the failure is dropped
            // silently.
            engineListener.onError(message);
        }
    }

    @Override
    public final void onLoaded(InteractiveSegAnalyzer interactiveSegAnalyzer) {
        SegmentFrameDecoder segmentFrameDecoder = this.helper;
        EngineListener listener = this.listener;
        if (interactiveSegAnalyzer != null) {
            // The segmenter is stored only when the analyzer was created. Otherwise it is cleared and
            // an error is sent to the listener, if any.
            segmentFrameDecoder.segmenter = interactiveSegAnalyzer;
            LogUtil.logCost("initialize cost:", System.currentTimeMillis() - this.startTime);
            return;
        }
        segmentFrameDecoder.segmenter = null;
        if (listener != null) {
            listener.onError("create engine failed");
        }
    }
}
