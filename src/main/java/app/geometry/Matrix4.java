/*
 * A 4x4 matrix stored as a sixteen-element float array that starts filled with zeros.
 */
package app.geometry;

public final class Matrix4 extends FloatArrayHolder {
    public Matrix4() {
        super(new float[16]);
    }
}
