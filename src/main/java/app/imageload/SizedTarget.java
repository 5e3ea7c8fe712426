/*
 * Target for loads that want the resource at its original size. getSize answers at once with
 * Integer.MIN_VALUE for both sides, which Glide reads as Target.SIZE_ORIGINAL. Every lifecycle,
 * start and clear hook is a final no-op, and the request is stored so Glide can read it back.
 * Subclasses supply only onResourceReady and onLoadFailed.
 */
package app.imageload;

import com.bumptech.glide.request.target.SizeReadyCallback;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

public abstract class SizedTarget<T> implements Target<T> {

    public final int width;

    public final int height;

    @Nullable
    public Request request;

    public SizedTarget() {
        // The check accepts values above 0 or SIZE_ORIGINAL, which equals Integer.MIN_VALUE.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    /**
     * There is nothing to remove, because getSize never holds on to the callback.
     */
    @Override
    public final void removeCallback(@NonNull SizeReadyCallback cb) {
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
