/*
 * Parameter holder on a GlRenderer with scale starting at 0, index and level, plus a SharpenFilter
 * created per instance.
 */
package app.render3;

public final class ScalarParamsWithTable extends GlRenderer {
    public float scale = 0f;
    public int index;
    public int level;
    public SharpenFilter table;

    public ScalarParamsWithTable(int level) {
        this.level = level;
        this.table = new SharpenFilter();
    }
}
