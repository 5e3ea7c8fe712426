/*
 * Renderer state holding a width, a ZoomBlurShaderProgram built from the second constructor
 * argument, frame counters, a start time, and a progress value starting at 0 with a step of
 * 0.0133.
 */
package app.render3;

public final class FrameSequenceInfo extends GlRenderer {
    public final int width;
    public final ZoomBlurShaderProgram pool;
    public int currentFrame;
    public int frameCount;
    public long startTime;
    public float progress = 0.0f;
    public float step = 0.0133f;

    public FrameSequenceInfo(int i, int i2) {
        this.width = i;
        this.pool = new ZoomBlurShaderProgram(i2);
    }
}
