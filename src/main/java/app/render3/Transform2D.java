/*
 * Holds one layer's position, rotation, scale, alpha and blend mode, and builds its 4x4 model
 * matrix on demand, caching it until a setter changes the geometry.
 */
package app.render3;

import android.opengl.Matrix;

/**
 * 在视频帧上对每个layer做的矩阵变换。
 */
public final class Transform2D {
    public float alpha;

    public int width;
    public int height;
    public float rotation;
    public float scaleX;
    public float scaleY;
    /**
     * True means matrixCache is current; the setters clear it, and getMatrix rebuilds the matrix
     * and sets it again.
     */
    public boolean matrixDirty;
    public final float[] matrixCache;
    public float translateX;
    public float translateY;
    public int blendModeIndex;
    public boolean ready;

    public Transform2D(int width, int height) {
        translateX = 0.0f;
        translateY = 0.0f;
        scaleX = 1.0f;
        scaleY = 1.0f;
        matrixDirty = false;
        rotation = 0.0f;
        alpha = 1.0f;
        blendModeIndex = 0;
        this.ready = false;
        ready = false;
        this.width = width;
        this.height = height;
        matrixCache = new float[16];
    }

    /**
     * The order translate, rotate about z, then scale means points are scaled first. For example,
     * scale 2, rotation 90 and translation (10, 0) send (1, 0) to (2, 0), then (0, 2), then (10,
     * 2). A copy is returned, so callers cannot alter the cache.
     */
    public final float[] getMatrix() {
        if (!matrixDirty) {
            final float[] mCache = matrixCache;
            Matrix.setIdentityM(mCache, 0);
            Matrix.translateM(mCache, 0, translateX, translateY, 0.0f);
            float mRotation = rotation;
            if (mRotation != 0.0f) {
                Matrix.rotateM(mCache, 0, mRotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.scaleM(mCache, 0, scaleX, scaleY, 1.0f);
            matrixDirty = true;
        }
        return matrixCache.clone();
    }
    public final void setTranslation(final float x, final float y) {
        translateX =x;
        translateY = y;
        matrixDirty = false;
    }
    /**
     * Wraps the angle into the open range from -360 to 360: 725 becomes 5, -400 becomes -40, and
     * both 360 and -360 become 0.
     */
    public final void setRotation(float rotation) {
        float r = rotation;
        while (r >= 360.0f) {
            r -= 360.0f;
        }
        while (r <= - 360.0f) {
            r += 360.0f;
        }
        this.rotation = r;
        matrixDirty = false;
    }
}
