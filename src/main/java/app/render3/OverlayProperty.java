package app.render3;

import android.graphics.Bitmap;

/**
 * The overlay an OverlayRenderer draws: its bitmap and texture (textureVersion nonzero re-uploads
 * the bitmap), the matrices it is placed with (matrixDirty marks them changed) and the axis it
 * is mirrored about.
 */
public final class OverlayProperty {
    public Bitmap bitmap;
    public int textureId;
    public int textureVersion;
    public boolean matrixDirty;
    public final float[] flipMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    public final float[] transformMatrix = new float[16];
    public float axisX;
    public float axisY;
}
