package app.render3;

/** Receives the frames a FrameSource decodes, each with its duration. */
public interface AnimatedSource {
    void onFrame(boolean valid, BitmapHolder bitmapHolder);
}
