/*
 * Holds an effect kind with its own GreyscaleProgram and a strength that starts at 2.0.
 */
package app.render3;

public final class RangeEffect extends GlRenderer {
    public GreyscaleProgram params;
    public float strength;
    public int kind;
    public int index;

    public RangeEffect(int kind) {
        this.kind = kind;
        this.params = new GreyscaleProgram();
        this.strength = 2.0f;
    }
}
