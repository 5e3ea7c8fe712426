package ai.detect;

import analytics.FeatureFlags;

/**
 * The AI kit's small helpers; here only whether model-download events may be reported (while
 * analytics is open).
 */
public final class AudioUtils {
    private AudioUtils() {
    }

    public static boolean isReportAllowed() {
        return !FeatureFlags.SingletonHolder.instance.haClosed;
    }
}
