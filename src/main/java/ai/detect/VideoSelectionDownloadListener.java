/*
 * Wraps the highlights model-download listener. Progress and success pass straight through, while
 * any error reaches downstream as code 20120 and is reported to analytics as failure "20820".
 */
package ai.detect;

import ai.features.SegmentationListener;
import app.ui.callbacks.HighlightsCallback;
import app.util3.Logger2;
import java.util.regex.Pattern;

/**
 * Download result callback for highlights model
 */
public final class VideoSelectionDownloadListener implements SegmentationListener {
    public final SegmentationListener downstream;

    public VideoSelectionDownloadListener(HighlightsCallback outerCallback) {
        downstream = outerCallback;
    }

    @Override
    public void onProgress(int currentProgress) {
        Pattern logPattern = Logger2.PATTERN;
        if (downstream != null) {
            downstream.onProgress(currentProgress);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Pattern logPattern = Logger2.PATTERN;
        if (downstream != null) {
            // Whatever errorCode arrives, downstream receives 20120 with the original message.
            downstream.onError(20120, errorMessage);
        }

        // AiVideoSelection_modelDownload is one of ApiUsageEvent's gated names, so this event
        // depends on AudioUtils.isReportAllowed, while the ErrorCodeEvent is always sent.
        ApiUsageEvent.report(false, "AiVideoSelection_modelDownload", 0, "20820", 1, 0);
        ErrorCodeEvent.reportErrorCode("20820");
    }

    @Override
    public void onSuccess() {
        Pattern logPattern = Logger2.PATTERN;
        if (downstream != null) {
            downstream.onSuccess();
        }
    }
}
