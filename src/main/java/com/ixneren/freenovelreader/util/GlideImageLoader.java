/*
 * Loads preview and thumbnail images through Glide, using one instance held in Holder. Each method
 * first checks the context with RequestUtils.isValidContext and returns silently if that check
 * fails. clearCache pauses the context's Glide requests and resume restarts them, so a call to
 * resume undoes clearCache.
 */
package com.ixneren.freenovelreader.util;

import android.content.Context;
import android.widget.ImageView;

import app.imageload.RequestUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.photoview.PhotoView;

import preview.ImageLoader;

/**
 * function  : glide image loader
 */

public final class GlideImageLoader implements ImageLoader {

    public static final class Holder {
        /**
         * Created the first time Holder is accessed; JVM class initialisation makes this lazy and
         * thread-safe.
         */
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    /**
     * load image
     *
     * @param context 上下文
     * @param photoView 自定义view
     * @param url 链接
     * @param defaultWidth 宽
     * @param defaultHeight 高
     */
    @Override
    public final void loadImage(Context context, PhotoView photoView, String url, int defaultWidth, int defaultHeight) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        // override fixes the decode size to the given width and height instead of the view's
        // measured size.
        Glide.with(context).load(url).override(defaultWidth, defaultHeight).into(photoView);
    }


    @Override
    public final void clearCache(Context context) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        Glide.with(context).pauseRequests();

    }

    @Override
    public final void loadPhoto(Context context, String url, PhotoView photoView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        Glide.with(context).load(url).into(photoView);
    }


    @Override
    public final void resume(Context context) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public final void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        // sizeMultiplier halves the 180x180 override, so the bitmap is decoded at 90x90, then
        // centre-cropped and given 8 px rounded corners. The placeholder resource shows while the
        // image loads.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8)).placeholder(2131232207).into(imageView);
    }

    @Override
    public final void loadAlbumImage(Context context, String url, ImageView imageView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(2131232207).into(imageView);
    }
}
