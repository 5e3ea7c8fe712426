package app.render3;

import android.graphics.Bitmap;

import render.GlUtils;

/**
 * The texture id is fixed at construction from the bitmap. Scale and index start at their zero
 * defaults.
 */
public final class BitmapTexture extends GlRenderer {
    public final LutFilter cache;
    public final int textureId;
    public float scale;
    public int kind;
    public int index;

    public BitmapTexture(int indexKind, Bitmap bitmap) {
        this.kind = indexKind;
        this.cache = new LutFilter();
        this.textureId = GlUtils.loadTexture(bitmap);
    }


}
