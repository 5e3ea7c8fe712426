/*
 * Static one-call wrappers: one sets a named trace counter to a value, the other strips the
 * "codecs-string" key from a MediaFormat.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;
import android.os.Trace;

public final class a_2 {

    public static void f(long value, String counterName) {
        Trace.setCounter(counterName, value);
    }

    public static void g(MediaFormat mediaFormat) {
        mediaFormat.removeKey("codecs-string");
    }
}
