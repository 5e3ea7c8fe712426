/*
 * Forwards segmentation progress, success and error events to an optional wrapped listener,
 * skipping the call when it is null. On error it replaces the incoming code with 20120 before
 * forwarding. Whether or not a listener exists, it then reports a failed model-download usage
 * event and error code 22120.
 */
package ai.detect;

import ai.features.SegmentationListener;
import app.ui.callbacks.ModelDownloadListener;
import app.util3.Logger2;
import java.util.regex.Pattern;

public final class SegmentationListenerWrapper implements SegmentationListener
{
    public final SegmentationListener listener;

    public SegmentationListenerWrapper(final ModelDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgress(int n) {
        Pattern pattern = Logger2.PATTERN;
        if (this.listener != null) {
            this.listener.onProgress(n);
        }
    }

    @Override
    public final void onSuccess() {
        Pattern pattern = Logger2.PATTERN;
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    @Override
    public final void onError(final int n, final String s) {
        Pattern pattern = Logger2.PATTERN;
        if (this.listener != null) {
            // The incoming code n is dropped, so the listener always sees 20120 along with the
            // original message.
            this.listener.onError(20120, s);
        }
        // These reports run even when no listener is attached.
        ApiUsageEvent.report(false, "AiHeadSeg_modelDownload", 0.0, "22120", 1.0, 0.0);
        ErrorCodeEvent.reportErrorCode("22120");
    }
}
