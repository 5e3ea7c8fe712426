package app.render3;

/**
 * The frame a pass draws over: the framebuffer holding it, and for the render thread its render
 * level (100 for the encoder copy), whether its texture is ready (prepared), its colour mode
 * (hdrMode 1 = HDR), its type (3: drawn once, not cached) and whether it skips the cache.
 */
public final class FrameInfo {
    public int fboId;
    public int renderLevel;
    public boolean prepared;
    public int hdrMode;
    public int type;
    public boolean skipCache;
}
