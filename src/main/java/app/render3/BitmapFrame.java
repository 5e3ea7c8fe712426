/*
 * Mutable holder that pairs a bitmap with a timestamp and a consumed flag, which start at zero and
 * false.
 */
package app.render3;

import android.graphics.Bitmap;

public final class BitmapFrame  {
    public Bitmap bitmap;
    public long timestampUs;
    public boolean consumed;

    public BitmapFrame() {
        timestampUs = 0L;
        consumed = false;
    }
}
