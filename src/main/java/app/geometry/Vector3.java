/*
 * A mutable three-component float vector; the no-argument constructor sets x, y and z to zero.
 */
package app.geometry;

public final class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
        this(0.0f, 0.0f, 0.0f);
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
