/*
 * A four-component vector kept in a zero-filled float array rather than in named fields.
 */
package app.geometry;

public final class Vector4 extends FloatArrayHolder {
    public Vector4() {
        super(new float[4]);
    }
}
