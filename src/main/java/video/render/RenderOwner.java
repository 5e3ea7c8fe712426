package video.render;

/**
 * What a render pass draws for: the output viewport, its framebuffer and colour mode (1 = HDR),
 * and the callback the GL thread reports its frames to.
 */
public class RenderOwner {
    public int width;
    public int height;
    public int framebufferId;
    public int colorMode;

    public interface Callback {
    }
}
