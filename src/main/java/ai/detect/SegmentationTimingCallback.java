/*
 * Wraps a byte-array result callback for head segmentation. It forwards errors and results to the
 * optional delegate and reports timing measured from startTime. A success emits API-usage and
 * result events with the elapsed milliseconds. An error reports the elapsed time only for codes
 * 20101 and 20105, tagged "01" and "05". Progress is ignored and never forwarded.
 */
package ai.detect;

import ai.features.HeadSegmentation;
import ai.features.ResultCallback;
import app.ui.callbacks.SegmentationResultCallback;

public final class SegmentationTimingCallback implements ResultCallback<byte[]>
{
    public final HeadSegmentation stats;
    public final ResultCallback callback;
    public final long startTime;

    public SegmentationTimingCallback(final HeadSegmentation stats, final SegmentationResultCallback callback, final long startTime) {
        this.stats = stats;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public final void onProgress(final int n) {
    }

    @Override
    public final void onError(final int n, final String s) {
        if (this.callback != null) {
            this.callback.onError(n, s);
        }
        // The elapsed time is taken after the delegate returns, so it includes the delegate's own
        // handling time.
        final long n2 = System.currentTimeMillis() - this.startTime;
        // Any other error code is forwarded to the delegate but not reported.
        switch (n) {
            case 20101: {
                HeadSegmentation.reportEvent(n2, "01");
                break;
            }
            case 20105: {
                HeadSegmentation.reportEvent(n2, "05");
                break;
            }
        }
    }

    @Override
    public final void onSuccess(final byte[] array) {
        if (this.callback != null) {
            this.callback.onSuccess(array);
        }
        ApiUsageEvent.report(true, "AiHeadSeg_Segmentation", 0.0, "", 1.0, System.currentTimeMillis() - this.startTime);
        AiResultEvent.report(true, "AiHeadSeg_Segmentation", this.startTime);
    }
}
