package androidx.collection;

import app.util3.Logger2;

/**
 * R8 outline helper (not the library's class): logs a message with the exception it names.
 */
public final class b_2 {
    public static void g(String message, Exception e) {
        Logger2.error(message + e);
    }
}
