/*
 * Static wrappers over single platform calls: read a MediaFormat's encoder delay with 0 as the
 * default, inflate a view by its name, and attach a locus id to a shortcut builder.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class h_2 {

    public static int c(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
    }

    // Creates the view without a class name prefix.
    public static View g(LayoutInflater layoutInflater, Context context, String name, AttributeSet attributeSet) throws ClassNotFoundException {
        // With a null prefix, name must already be the fully qualified class name; a class that
        // cannot be found reaches the caller as ClassNotFoundException.
        return layoutInflater.createView(context, name, null, attributeSet);
    }

    public static void i(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
