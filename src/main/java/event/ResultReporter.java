package event;

import app.util3.Logger2;

/**
 * Reports a download that failed before it finished.
 */
public final class ResultReporter {
    public static void reportFailure(String requestId, long startTime, long endTime, boolean isFinished, int errorCode) {
        Logger2.warn("download failed: id=" + requestId + ", code=" + errorCode + ", finished=" + isFinished
            + ", cost=" + (endTime - startTime));
    }
}
