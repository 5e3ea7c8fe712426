/*
 * Wraps the host's model-download listener for the timelapse feature. Progress and success pass
 * straight through. Any error is forwarded as code 20120 and reported to analytics as download
 * failure "20920".
 */
package ai.detect;

import ai.features.SegmentationListener;
import app.ui.callbacks.HomeActivityHost;
import app.util3.Logger2;
import java.util.regex.Pattern;

/**
 * The timelapse-model downloading result callback.
 */
public final class TimeLapseDownloadListener implements SegmentationListener {
    public final SegmentationListener downstream;

    public TimeLapseDownloadListener(HomeActivityHost outerCallback) {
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

        // This apiName is in ApiUsageEvent's gated list, so it is sent only when reporting is
        // allowed, while the ErrorCodeEvent below is sent regardless.
        ApiUsageEvent.report(false, "AiTimeLapse_modelDownload", 0, "20920", 1, 0);
        ErrorCodeEvent.reportErrorCode("20920");
    }

    @Override
    public void onSuccess() {
        Pattern logPattern = Logger2.PATTERN;
        if (downstream != null) {
            downstream.onSuccess();
        }
    }
}
