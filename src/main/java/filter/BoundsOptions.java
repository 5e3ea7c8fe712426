package filter;

/** The part of the frame analysed (0..1 of each side, the whole frame by default) and its scale. */
public final class BoundsOptions {
    public float left;
    public float top;
    public float right = 1.0f;
    public float bottom = 1.0f;
    public float scale = 1.0f;
}
