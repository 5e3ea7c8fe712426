/*
 * Parameter holder on a GlRenderer with scale, level and index, plus a ContrastFilter created per
 * instance.
 */
package app.render3;

public final class ScalarParamsWithCurve extends GlRenderer {
    public float scale;
    public int level;
    public ContrastFilter curve;
    public int index;

    public ScalarParamsWithCurve(int level) {
        this.level = level;
        this.curve = new ContrastFilter();
    }
}
