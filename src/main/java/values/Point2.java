/*
 * Mutable 2D point whose equality allows a difference below 1e-5 on each axis.
 */
package values;

import logutil.LogUtil;

public final class Point2 {
    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) obj;
        // Example: (1.0, 2.0) equals (1.000004, 2.0). Equality is not transitive, because a chain
        // of small steps can match at each step while its ends differ by more.
        if (!(Math.abs(point.x - this.x) < 1.0E-5f) || !(Math.abs(point.y - this.y) < 1.0E-5f)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Tolerance-based equality cannot be bucketed by value, so all points share one hash code.
        return 0;
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("x: ").append(this.x).append(" y: ").append(this.y).toString();
    }
}
