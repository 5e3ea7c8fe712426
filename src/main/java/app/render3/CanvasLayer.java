package app.render3;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;

/**
 * Mutable per-layer state whose defaults describe a 1080x1920 canvas. levelParams and transform
 * are final, so each layer keeps the same instances.
 */
public final class CanvasLayer extends GlRenderer {

    public Bitmap bitmap;
    public float canvasWidth = 1080.0f;
    public float canvasHeight = 1920.0f;
    public float density = 18.0f;

    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public int rotation;
    public float scaleXFactor = 1.0f;
    public float scaleYFactor = 1.0f;

    public HVECanvas.Type canvasType;
    public int zIndex;

    public final ToneParams levelParams = new ToneParams();
    public final CropColorBlurFilter transform = new CropColorBlurFilter();
}
