/*
 * Relays a failed image timelapse run to the stored ResultCallback and records it for analytics.
 * Each error is logged and forwarded. Three specific codes also get a ClassLock.reportResult entry
 * with the elapsed time and task id. Every error ends with a failed AiResultEvent.
 */
package ai.detect;

import ai.features.ResultCallback;
import app.ui.callbacks.ActivityHolder;
import app.util3.ClassLock;
import app.util3.Logger2;
/**
 * Result callback of the image timelapse function
 */
public final class AlveLorCallback implements TimeLapseResultListener {
    public final ResultCallback listener;

    public final long startTime;

    public final String taskId;

    public AlveLorCallback(ActivityHolder outer, long start, String taskUuid) {
        listener = outer;
        startTime = start;
        taskId = taskUuid;
    }

    /**
     * Process error information.
     */
    public void reportError(int errCode, String errorMessage) {
        Logger2.error("AlveLorDetect onError:" + errCode + ":" + errorMessage);

        if (listener != null) {
            listener.onError(errCode, errorMessage);
        }

        // Elapsed time is measured from the startTime given at construction, in epoch milliseconds
        // like System.currentTimeMillis.
        long current = System.currentTimeMillis();
        // Codes 20105, 20101 and 20112 map to suffixes "05", "01" and "12"; any other code skips
        // this report but still reaches the AiResultEvent below.
        if (errCode == 20105) {
            ClassLock.reportResult(current- startTime, taskId, "AiTimeLapse_AiTimeLapse", "05");
        } else if (errCode == 20101) {
            ClassLock.reportResult(current- startTime, taskId, "AiTimeLapse_AiTimeLapse", "01");
        } else if (errCode == 20112) {
            ClassLock.reportResult(current- startTime, taskId, "AiTimeLapse_AiTimeLapse", "12");
        }
        AiResultEvent.report(false, "AiTimeLapse_AiTimeLapse", startTime);
    }
}
