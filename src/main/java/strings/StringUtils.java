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

    /** A settings value as used in key material: "" for null, else without surrounding blanks. */
    public static String normalize(String str) {
        return str == null ? "" : str.trim();
    }

    /** True for null, "" and text of spaces, tabs and line breaks only. */
    public static boolean isBlank(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    return false;
                }
            }
        }
        return true;
    }

    /** Text as it goes into a report field: its UTF-8 bytes in Base64, without line breaks. */
    public static String encode(String str) {
        return android.util.Base64.encodeToString(str.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP);
    }
}
