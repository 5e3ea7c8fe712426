/*
 * Mutable record of frame counters, duration and dimensions, with no behaviour.
 */
package values;

public final class FrameStats {
    public int count;
    public long duration;
    public int total;
    public int width;
    public int height;
}
