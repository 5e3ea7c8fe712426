/*
 * Shader snippet clamping rgba.rgb to fixed bounds 0 and 1, formatted with Locale.US so decimals
 * use a dot; the bounds also form the function name, giving "RgbClamp0.0000001.000000".
 */
package app.render3;

import java.util.Locale;

public final class RgbClampFilter extends ShaderFunction {
    public final float max;
    public final float min;

    public RgbClampFilter() {
        this.min = 0.0f;
        this.max = 1.0f;
    }

    @Override
    public final String getApplySource() {
        return String.format(Locale.US, "rgba.rgb = clamp(rgba.rgb, %f, %f);\n", Float.valueOf(this.min), Float.valueOf(this.max));
    }

    @Override
    public final String getFunctionName() {
        return String.format(Locale.US, "RgbClamp%f%f", Float.valueOf(this.min), Float.valueOf(this.max));
    }
}
