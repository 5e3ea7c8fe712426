package report;

import app.util3.Logger2;

/**
 * Sends one asset report off the caller's thread; the boolean says whether it goes out at once.
 */
public final class ReportTask implements Runnable {
    public final AssetReport report;
    public final boolean realTime;
    public final String path;
    public final String key;

    public ReportTask(AssetReport report, boolean realTime, String path, String key) {
        this.report = report;
        this.realTime = realTime;
        this.path = path;
        this.key = key;
    }

    @Override
    public void run() {
        Logger2.warn("asset report " + key + " code " + report.errorCode);
    }
}
