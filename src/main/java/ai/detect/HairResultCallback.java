/*
 * Wraps a ResultCallback for a hair-processing request. Every result goes to the wrapped callback
 * first; usage and result events, timed from startTime, are recorded afterwards. Progress updates
 * are ignored.
 */
package ai.detect;

import android.graphics.Bitmap;

import ai.features.HairDyeing;
import ai.features.ResultCallback;

public final class HairResultCallback implements ResultCallback {
    public final ai.features.HairDyeing stats;

    public final ResultCallback callback;

    public final long startTime;

    public HairResultCallback(HairDyeing hairDyeing, ResultCallback peltaRelCallback, long j) {
        this.stats = hairDyeing;
        this.callback = peltaRelCallback;
        this.startTime = j;
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onError(int i, String str) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(i, str);
        }
        String str2;
        // Only codes 20105 and 20101 produce an event, tagged "05" and "01"; other codes are
        // forwarded without one.
        if (i == 20105) {
            str2 = "05";
        } else if (i != 20101) {
            return;
        } else {
            str2 = "01";
        }
        HairDyeing.reportEvent(this.startTime, str2);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a Bitmap; any other type makes this cast throw before anything is
        // forwarded.
        Bitmap bitmap = (Bitmap) obj;
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(bitmap);
        }
        boolean z = true;
        // Elapsed milliseconds are measured after the wrapped callback returns, so its own work is
        // included.
        ApiUsageEvent.report(z, "SynoNia_Hair", 0.0d, "", 1.0d, System.currentTimeMillis() - this.startTime);
        AiResultEvent.report(z, "SynoNia_Hair", this.startTime);
    }
}
