/*
 * A mutable two-component float vector; the no-argument constructor starts it at the origin.
 */
package app.geometry;

public final class Vector2 {
    public float x;
    public float y;

    public Vector2() {
        this(0.0f, 0.0f);
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
