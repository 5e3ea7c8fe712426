package com.ixneren.freenovelreader.util;

import android.content.Context;
import android.widget.ImageView;

import app.imageload.RequestUtils;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.photoview.PhotoView;

import preview.ImageLoader;

import v2.i_2;
import v2.u_2;

/**
 * function  : glide image loader
 */

public final class GlideImageLoader implements ImageLoader {

    /**
     * The single instance is created the first time Holder is accessed.
     */
    public static final class Holder {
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
        // Every method returns without loading when RequestUtils rejects the context.
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        ((j_2) com.bumptech.glide.b_2.c(context).f(context).n(url).k(defaultWidth, defaultHeight)).B(photoView);
    }


    @Override
    public final void clearCache(Context context) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        com.bumptech.glide.b_2.c(context).f(context).o();

    }

    @Override
    public final void loadPhoto(Context context, String url, PhotoView photoView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        com.bumptech.glide.b_2.c(context).f(context).n(url).B(photoView);
    }


    @Override
    public final void resume(Context context) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }
        com.bumptech.glide.b_2.c(context).f(context).p();
    }

    @Override
    public final void loadThumbnail(Context context, String url, ImageView imageView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        // Thumbnails are requested at 180x180 pixels, and both transformations are passed together
        // in one call.
        e3.a_2 requestOptions = (j_2) ((j_2) com.bumptech.glide.b_2.c(context).f(context).e().D(url).k(180, 180)).r();
        m2.h_2[] transformations = {new i_2(), new u_2(8)};
        ((j_2) ((j_2) requestOptions.v(new m2.c<>(transformations), true)).l(2131232207)).B(imageView);
    }

    @Override
    public final void loadAlbumImage(Context context, String url, ImageView imageView) {
        if (!(RequestUtils.isValidContext(context))) {
            return;
        }

        // Album images are requested at 200x200 pixels and share the thumbnail's resource id.
        e3.a_2 requestOptions = (j_2) com.bumptech.glide.b_2.c(context).f(context).n(url).k(200, 200);
        ((j_2) ((j_2) requestOptions.t(DownsampleStrategy.c, new i_2())).l(2131232207)).B(imageView);
    }
}
