package app.render3;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextRenderer extends GlRenderer {

    /**
     * Held weakly so the renderer does not keep the Context alive. get() may return null.
     */
    public final WeakReference<Context> contextRef;
    public int mode;
    public int outWidth;
    public int outHeight;
    public int outDepth;
    public float strength;
    public final HueAdjustFilter renderParams;

    public ContextRenderer(Context context, int mode) {
        this.outHeight = 0;
        this.outDepth = 0;
        this.strength = 0.0f;
        this.contextRef = new WeakReference<>(context);
        this.mode = mode;
        this.renderParams = new HueAdjustFilter();
    }
}
