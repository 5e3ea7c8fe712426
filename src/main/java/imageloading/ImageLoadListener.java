package imageloading;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Told when an image load ends: the loaded resource, or the failure.
 */
public interface ImageLoadListener<T> {
    void onLoaded(T resource);

    void onLoadFailed(@Nullable GlideException e);
}
