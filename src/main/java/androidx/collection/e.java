package androidx.collection;

/**
 * R8 outline helper (not the library's class): appends a value, a char and the next label.
 */
public final class e {
    public static void h(StringBuilder builder, String value, char c, String next) {
        builder.append(value);
        builder.append(c);
        builder.append(next);
    }
}
