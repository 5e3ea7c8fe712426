/*
 * Shows the loaded resource in the wrapped ImageView as a drawable.
 */
package app.imageload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class DrawableImageTarget extends ImageViewTarget {

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    /**
     * ImageViewTarget calls this with null on start, failure and clear, then sets the placeholder
     * or error drawable right after.
     */
    @Override
    public final void setResource(@Nullable Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }
}
