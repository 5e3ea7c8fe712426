package androidx.compose.animation;

/**
 * R8 outline helper (not the library's class): appends a value and a closing char, returns the text.
 */
public final class h_2 {
    public static String d(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
