package ai.features;

import logutil.LogUtil;

import java.util.Objects;

/**
 * 2D point coordinate class
 */
public final class Point2F {
    /**
     * x Coordinate value
     */
    public final float x;

    /**
     * y Coordinate value
     */
    public final float y;

    /**
     * Constructor
     *
     * @param x x Coordinate value
     * @param y y Coordinate value
     */
    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Point2F)) {
            return false;
        }

        Point2F other = (Point2F) obj;
        return Math.abs(other.x - x) < 1e-5F && Math.abs(other.y - y) < 1e-5F;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(x, y);
    }

    @Override
    public final String toString() {
        return LogUtil.newBuilder("")
               .append(x).append("")
               .append(y)
               .toString();
    }
}
