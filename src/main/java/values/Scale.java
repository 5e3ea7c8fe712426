/*
 * An offset together with a scale clamped to the range 0.1 to 100.
 */
package values;

public final class Scale {
    public final float offset;
    public final float scale;

    public Scale(float offset, float scaleSize) {
        this.offset = offset;
        // Example: 0 becomes 0.1, 250 becomes 100, and 5 stays 5.
        this.scale = Math.max(0.1f, Math.min(100.0f, scaleSize));
    }
}
