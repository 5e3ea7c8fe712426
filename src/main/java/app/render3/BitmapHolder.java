package app.render3;

import android.graphics.Bitmap;

/**
 * Pairs a bitmap with how long it shows, in ms. The bitmap field can be replaced while the
 * duration stays the same.
 */
public final class BitmapHolder {

    public Bitmap bitmap;
    public final int duration;

    public BitmapHolder(Bitmap bitmap, int duration) {
        this.bitmap = bitmap;
        this.duration = duration;
    }
}
