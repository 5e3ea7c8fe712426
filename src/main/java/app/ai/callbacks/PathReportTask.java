/*
 * A runnable that passes the asset's u value to PathReporter.report, and skips the call when no
 * reporter instance was supplied.
 */
package app.ai.callbacks;

import report.PathReporter;

public final class PathReportTask implements Runnable {
    public final PathReporter reporter;
    public final com.huawei.hms.videoeditor.sdk.asset.c asset;

    public PathReportTask(com.huawei.hms.videoeditor.sdk.asset.c asset, PathReporter reporter) {
        this.asset = asset;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        // The instance only serves as a presence check, because the report call itself is static.
        if (this.reporter != null) {
            PathReporter.report(this.asset.u);
        }
    }
}
