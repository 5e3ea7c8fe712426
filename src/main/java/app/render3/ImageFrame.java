package app.render3;

import android.graphics.Bitmap;

/** A decoded frame handed to an effect: its bitmap, size, channel count and pixel format. */
public final class ImageFrame {
    public Bitmap bitmap;
    public int width;
    public int height;
    public int channels;
    public int format;
}
