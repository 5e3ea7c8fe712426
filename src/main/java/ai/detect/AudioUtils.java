package ai.detect;

import analytics.EventConfig;
import app.editor.util.EditorUtils;

/**
 * The AI kit's small device and report helpers.
 */
public final class AudioUtils {
    public static String getSystemProperty(String key) {
        return EditorUtils.getSystemProperty(key);
    }

    /** Whether model-download events may be reported (EventConfig). */
    public static boolean isReportAllowed() {
        return EventConfig.Holder.INSTANCE.enabled;
    }
}
