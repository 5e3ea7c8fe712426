package app.report;

import app.util3.Logger2;

/**
 * Reports how one column request ended: since when, with which code, for which column.
 */
public final class ColumnEventReporter {
    public static void report(long startTime, long code, String columnId, boolean success) {
        Logger2.info("column event: id=" + columnId + ", code=" + code + ", success=" + success
            + ", cost=" + (System.currentTimeMillis() - startTime));
    }
}
