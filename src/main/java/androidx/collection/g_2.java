package androidx.collection;

/**
 * R8's outlined string join: prefix, value and suffix in one string (ImageUtils' file messages).
 */
public final class g_2 {
    public static String c(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
