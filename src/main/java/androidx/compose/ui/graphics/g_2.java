/*
 * Reads a MediaFormat's sample rate, returning -1 when the key is absent, a value no real rate
 * takes, and sets an AudioAttributes builder's capture policy.
 */
package androidx.compose.ui.graphics;

import android.media.AudioAttributes;
import android.media.MediaFormat;

public final class g_2 {

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
    }

    public static void g(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
