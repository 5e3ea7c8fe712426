/*
 * Wraps a ResultCallback for interactive segmentation. Each result is forwarded first, then events
 * timed from startTime are reported under the "AiInteractiveSeg_Segmentation" name. The tag string
 * is attached only to error events.
 */
package ai.detect;

import segmentation.SegTaskOwner.SegListener.SegCallback;
import ai.features.InteractiveSegmentation;
import ai.features.ResultCallback;

public final class SegmentResultCallback implements ResultCallback {
    public final ai.features.InteractiveSegmentation stats;

    public final ResultCallback callback;

    public final long startTime;

    public final String tag;

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onError(int i, String str) {
        long j;
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(i, str);
        }
        // Codes 20105 and 20101 also log the tag with the elapsed milliseconds; every error,
        // whatever its code, records a failed result event.
        if (i == 20105) {
            j = System.currentTimeMillis() - this.startTime;
            InteractiveSegmentation.reportEvent(this.tag, j, "");
        } else if (i == 20101) {
            j = System.currentTimeMillis() - this.startTime;
            InteractiveSegmentation.reportEvent(this.tag, j, "");
        }
        AiResultEvent.report(false, "AiInteractiveSeg_Segmentation", this.startTime);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a byte array, such as the mask data SegmentTask passes on success.
        byte[] bArr = (byte[]) obj;
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(bArr);
        }
        boolean z = true;
        ApiUsageEvent.report(z, "AiInteractiveSeg_Segmentation", 0.0d, "", 1.0d, System.currentTimeMillis() - this.startTime);
        AiResultEvent.report(z, "AiInteractiveSeg_Segmentation", this.startTime);
    }

    /**
     * The SegCallback is stored as the wrapped ResultCallback, so its type implements that
     * interface.
     */
    public SegmentResultCallback(ai.features.InteractiveSegmentation interactiveSegmentation, SegCallback segCallback, long j, String str) {
        this.stats = interactiveSegmentation;
        this.callback = segCallback;
        this.startTime = j;
        this.tag = str;
    }
}
