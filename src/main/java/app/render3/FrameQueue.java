/*
 * Stores a capacity and a RotateBlurProgram built with maxQueueSize, plus timing, smoothing and
 * frame-size fields for other code; it adds no behaviour of its own.
 */
package app.render3;

public final class FrameQueue extends GlRenderer {

    public final RotateBlurProgram buffer;
    public final int capacity;

    public long lastTime;

    public float smoothing = 0;
    public float learningRate = 0.0133f;

    public int frameWidth;
    public int frameHeight;

    public FrameQueue(int capacity, int maxQueueSize) {
        this.capacity = capacity;
        buffer = new RotateBlurProgram(maxQueueSize);
    }

}
