package androidx.collection;

import app.util3.Logger2;

/**
 * R8 outline helper (not the library's class): logs a message with the exception (g) or the number (f) it names.
 */
public final class b_2 {
    public static void g(String message, Exception e) {
        Logger2.error(message + e);
    }

    public static void f(String message, int value) {
        Logger2.info(message + value);
    }
}
