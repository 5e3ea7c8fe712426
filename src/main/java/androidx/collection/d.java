package androidx.collection;

/**
 * R8 outline helper (not the library's class): appends a number, a label, a number and a label.
 */
public final class d {
    public static void h(StringBuilder builder, int first, String label, int second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
    }
}
