package androidx.collection;

/**
 * R8 outline helper (not the library's class): appends a number, a label, a number and a label; logs an
 * exception's message after a text.
 */
public final class d {
    public static void h(StringBuilder builder, int first, String label, int second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
    }

    /** Appends the throwable's message and logs the text under tag. */
    public static void i(Throwable th, StringBuilder builder, String tag) {
        builder.append(th.getMessage());
        android.util.Log.e(tag, builder.toString());
    }
}
