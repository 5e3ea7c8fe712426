/*
 * Reads the exo-pcm-encoding integer from a MediaFormat, giving -1 when the key is absent.
 */
package androidx.compose.foundation;

import android.media.MediaFormat;

public final class d {
    public static int a(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }
}
