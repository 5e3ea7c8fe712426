// Stand-in for the video-editor SDK's native WebP sticker decoder (com.huawei.hms.videoeditor.sdk.engine.image.webp.WebpDecoder):
// decodes the still image with BitmapFactory and hands it on as a single frame.
package com.huawei.hms.videoeditor.sdk.engine.image.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import app.render3.BitmapHolder;
import app.render3.FrameSource;
import app.render3.StickerDecoder;

public final class WebpDecoder implements FrameSource {
    private final String path;
    private final StickerDecoder listener;
    private int width;
    private int height;

    public WebpDecoder(String path, StickerDecoder listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void reset() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    @Override
    public ArrayList getFrames() {
        ArrayList<BitmapHolder> frames = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            BitmapHolder holder = new BitmapHolder(bitmap, 100);
            frames.add(holder);
            listener.onFrame(true, holder);
        }
        return frames;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void release() {
    }

    @Override
    public void stop() {
    }
}
