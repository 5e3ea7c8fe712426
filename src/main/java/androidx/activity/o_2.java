/*
 * Sets a window's cutout mode so its content extends into short-edge display cutouts.
 */
package androidx.activity;

import android.view.WindowManager;

public final class o_2 {
    public static void b(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
