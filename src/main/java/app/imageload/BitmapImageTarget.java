/*
 * Shows the loaded resource in the wrapped ImageView as a bitmap.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageViewTarget {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * The resource must be a Bitmap or null; null clears the image.
     */
    @Override
    public final void setResource(Object resource) {
        ((ImageView) view).setImageBitmap((Bitmap) resource);
    }
}
