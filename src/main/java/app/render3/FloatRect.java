/*
 * Mutable rectangle given by four float edges, all of which start at zero.
 */
package app.render3;

public final class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
