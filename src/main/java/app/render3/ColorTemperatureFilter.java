/*
 * Holds color temperature settings for a renderer: temperature starts at 6500, both white scales
 * at 1, with the given mode and its own program.
 */
package app.render3;

public final class ColorTemperatureFilter extends GlRenderer {
    public int channelIndex;
    public float temperature;
    public int mode;
    public final float whiteScaleY;
    public ColorTemperatureProgram curve;
    public final float whiteScaleX;

    public ColorTemperatureFilter(int mode) {
        temperature = 6500.0f;
        whiteScaleX = 1.0f;
        whiteScaleY = 1.0f;
        this.mode = mode;
        curve = new ColorTemperatureProgram();
    }
}
