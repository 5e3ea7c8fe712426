package stats;

import java.io.File;

import ai.detect.ApiUsageEvent;

/**
 * Reports a failed AI use: its time, the API and the result code, with the size of the media it
 * ran on (kB).
 */
public final class Analytics {
    public static void report(long elapsed, String path, String apiName, String code) {
        String size = path == null ? "" : String.valueOf(new File(path).length() / 1024);
        ApiUsageEvent.reportWithDetails(false, apiName, 0, code, 1, elapsed, "", size);
    }
}
