package androidx.compose.animation;

/**
 * R8 outline helper (not the library's class): appends a flag and a closing char, returns the text.
 */
public final class d {
    public static String e(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
