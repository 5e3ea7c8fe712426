/*
 * Base for fixed-size float containers, where each subclass chooses the array length.
 */
package app.geometry;

public abstract class FloatArrayHolder {
    public float[] values;

    public FloatArrayHolder(float[] values) {
        this.values = values;
    }
}
