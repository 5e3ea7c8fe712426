/*
 * Contract for loading images from a string source into photo views, album cells and thumbnails,
 * plus hooks to resume loading and clear the cache, each given a Context.
 */
package preview;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.PhotoView;

public interface ImageLoader {
    void loadImage(Context context, PhotoView photoView, String str, int i, int j);

    void resume(Context context);

    void loadPhoto(Context context, String str, PhotoView photoView);

    void clearCache(Context context);

    void loadAlbumImage(Context context, String str, ImageView imageView);

    void loadThumbnail(Context context, String str, ImageView imageView);
}
