package app.util.common;

import logutil.LogUtil;

/**
 * The members of app.util.AppUtils that the media extractor calls, with the same bodies: AppUtils
 * itself reaches crash, report and effect code that is not in the build yet. Once it is, the
 * extractor can import it again.
 */
public final class AppUtils {
    public static int extractorCount;

    public static void extractorCreated(String type) {
        extractorCount += 1;
        StringBuilder sb = new StringBuilder();
        sb.append("extractor(");
        sb.append(type);
        sb.append(") created, concurrent=");
        LogUtil.logMessage(sb, extractorCount);
    }

    public static void extractorReleased(String type) {
        extractorCount += -1;
        StringBuilder sb = new StringBuilder();
        sb.append("extractor(");
        sb.append(type);
        sb.append(") released, concurrent=");
        LogUtil.logMessage(sb, extractorCount);
    }
}
