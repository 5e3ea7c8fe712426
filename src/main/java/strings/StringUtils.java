package strings;

import java.util.Map;

/**
 * The kit's string checks (one class for the helpers the code reaches under several names).
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }

    public static boolean isValid(CharSequence charSequence) {
        return isNotEmpty(charSequence);
    }

    /** A map or object as text for a key; null as "". */
    public static String stringify(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof Map) {
            return new java.util.TreeMap<>((Map<?, ?>) obj).toString();
        }
        return String.valueOf(obj);
    }
}
