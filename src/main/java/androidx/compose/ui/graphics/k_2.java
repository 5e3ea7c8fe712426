/*
 * Reads a MediaFormat's width, returning -1 when the key is absent, and sets the system gesture
 * insets on a WindowInsets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class k_2 {

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_WIDTH, -1);
    }

    public static void j(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
