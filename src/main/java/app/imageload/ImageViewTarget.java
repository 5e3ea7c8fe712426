/*
 * Drives an ImageView through a load. Each callback hands the resource to the subclass's
 * setResource, then records whether it is Animatable, so that the lifecycle start and stop calls
 * can run or pause the animation.
 */
package app.imageload;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

    /**
     * Set only when the last delivered resource was Animatable; reset to null on start, failure
     * and clear.
     */
    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onResourceReady(@NonNull Object resource) {
        setResource((Z) resource);
        // An animated resource starts playing as soon as it is shown.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
        // Clearing through setResource comes first, so the placeholder set below is what the view
        // ends up showing.
        setResource(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // A running animation is stopped before its reference is dropped.
        if (animatable != null) {
            animatable.stop();
        }

        setResource(null);
        animatable = null;
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        setResource(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    /**
     * Subclasses push the resource into the view and must accept null.
     */
    public abstract void setResource(@Nullable Z resource);
}
