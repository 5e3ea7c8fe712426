/*
 * Static pass-throughs that make an ImageDecoder allocate hardware bitmaps and let a window's
 * content always extend into display cutouts.
 */
package androidx.activity;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class s_2 {
    public static void c(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void e(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
