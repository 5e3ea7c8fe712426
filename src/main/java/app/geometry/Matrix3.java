/*
 * A 3x3 matrix stored as a nine-element float array that starts filled with zeros.
 */
package app.geometry;

public final class Matrix3 extends FloatArrayHolder {
    public Matrix3() {
        super(new float[9]);
    }
}
