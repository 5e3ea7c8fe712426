package app.render3;

/** The frame a filter pass draws over: the framebuffer holding it. */
public final class FrameInfo {
    public int fboId;
}
