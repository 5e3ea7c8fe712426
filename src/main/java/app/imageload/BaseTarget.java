/*
 * Partial Target that stores the request handed to it and supplies empty lifecycle, load-start and
 * load-failure hooks, leaving sizing, callback removal, resource delivery and clearing to
 * subclasses.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {

    public Request request;

    public BaseTarget() {
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Final, so subclasses cannot add their own handling of destroy events.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }
}
