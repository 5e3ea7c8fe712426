package report;

import java.io.File;

/**
 * The report of an asset the editor could not use: its file, the key it is filed under (the file
 * name) and the check's error code.
 */
public final class AssetReport {
    public String path;

    public String key;

    public String errorCode;

    /**
     * Null for an empty path, since there is nothing to report on.
     */
    public static AssetReport create(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        AssetReport report = new AssetReport();
        report.path = path;
        report.key = new File(path).getName();
        return report;
    }
}
