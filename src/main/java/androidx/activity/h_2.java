package androidx.activity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * R8 outline helper (not the library's class): the builder's text followed by the counter's next
 * number.
 */
public final class h_2 {
    public static String e(AtomicInteger counter, StringBuilder builder) {
        builder.append(counter.getAndIncrement());
        return builder.toString();
    }
}
