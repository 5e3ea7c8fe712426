package app.render3;

import android.graphics.Bitmap;

/**
 * Pairs a bitmap with a fixed int key. The bitmap field can be replaced while the key stays the
 * same.
 */
public final class BitmapHolder {

    public Bitmap bitmap;
    public final int key;

    public BitmapHolder(Bitmap bitmap, int key) {
        this.bitmap = bitmap;
        this.key = key;
    }
}
