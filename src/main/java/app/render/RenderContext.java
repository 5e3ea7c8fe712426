package app.render;

/**
 * What an effect is drawn with: the colour mode of the frame (1 for HDR, 0 for SDR).
 */
public final class RenderContext {
    public int mode;
}
