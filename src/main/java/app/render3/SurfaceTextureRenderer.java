package app.render3;

/** The previous pass of a filter chain: the framebuffer it left its output in. */
public class SurfaceTextureRenderer {
    public int framebufferId;
}
