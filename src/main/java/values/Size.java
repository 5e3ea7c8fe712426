/*
 * Mutable width and height whose equality allows a difference below 1e-5 in each dimension.
 */
package values;

import logutil.LogUtil;

public final class Size {
    public float height;
    public float width;

    /**
     * Takes width first, although the fields are declared height first.
     */
    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        // Example: 10.0 by 5.0 equals 10.000002 by 5.0, but not 10.001 by 5.0.
        if (!(Math.abs(size.width - this.width) < 1.0E-5f) || !(Math.abs(size.height - this.height) < 1.0E-5f)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equality is tolerance-based, so no hash derived from the exact values agrees with equals.
        return 0;
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("width: ").append(this.width).append(" height: ").append(this.height).toString();
    }
}
