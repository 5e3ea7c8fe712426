package androidx.activity;

import app.detect.MessageConverter;

import java.util.HashMap;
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

    /** The record's value under the model's name followed by suffix (e.g. "m-hash"). */
    public static Object c(MessageConverter model, StringBuilder builder, String suffix, HashMap record) {
        builder.append(model.getModelName());
        builder.append(suffix);
        return record.get(builder.toString());
    }

    /** prefix, number and suffix in a builder the caller goes on appending to. */
    public static StringBuilder f(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
