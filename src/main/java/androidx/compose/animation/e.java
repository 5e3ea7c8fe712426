package androidx.compose.animation;

/**
 * R8 outline helper (not the library's class): appends three strings, returns the text.
 */
public final class e {
    public static String d(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
