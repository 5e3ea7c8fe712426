package event;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.util3.Logger2;
import download.ReportInfo;

/**
 * The analytics event of one material download (event 10006), kept by request id until it ends.
 */
public final class AnalyticsEvent {
    public static final ConcurrentHashMap<String, AnalyticsEvent> INSTANCES = new ConcurrentHashMap<>();

    public long startTime;
    public long endTime;

    public void end(int errorCode, ReportInfo report, File file, boolean isFinished) {
        INSTANCES.remove(report.requestId);
        Logger2.info("download event 10006: id=" + report.requestId + ", code=" + errorCode + ", finished="
            + isFinished + ", size=" + (file == null ? 0 : file.length()) + ", cost=" + (endTime - startTime));
    }
}
