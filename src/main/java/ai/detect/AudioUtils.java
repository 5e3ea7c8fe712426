package ai.detect;

import analytics.EventConfig;
import app.editor.util.EditorUtils;
import app.util2.AppUtils;

import java.lang.reflect.Method;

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

    /** The system-properties method of that name, or null. */
    public static Method findMethod(String name, Class... parameterTypes) {
        return AppUtils.getSystemPropertiesMethod(name, parameterTypes);
    }

    /** Calls a static method; null on any failure. */
    public static Object invokeMethod(Method method, Object... args) {
        return AppUtils.invokeStaticMethod(method, args);
    }
}
