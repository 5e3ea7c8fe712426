package target;

/**
 * The framebuffer a layer pass draws into: its id, the framebuffer its previous content is read
 * from, its colour attachment, size and colour mode (1 = half-float HDR, otherwise RGBA8).
 */
public class RenderTarget {
    public int framebufferId;
    public int targetFramebufferId;
    public int textureId;
    public int colorMode;
    public int width;
    public int height;

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void bind(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }
}
