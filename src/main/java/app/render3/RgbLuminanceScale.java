/*
 * Generates a GLSL statement that multiplies rgba.rgb by scaleNumerator / scaleDenominator, with a
 * function name built from both values so each setting gets its own name.
 */
package app.render3;

import java.util.Locale;

/**
 * Linear RGB luminance scaling.
 */
public final class RgbLuminanceScale extends ShaderFunction {
    public float scaleNumerator;
    public float scaleDenominator;

    public RgbLuminanceScale(float scaleNumerator, float scaleDenominator) {
        this.scaleNumerator = 100.0f;
        this.scaleDenominator = 100.0f;
        this.scaleNumerator = scaleNumerator;
        this.scaleDenominator = scaleDenominator;
    }

    @Override
    public final String getApplySource() {
        String str = "";
        // A denominator of 0 or less yields no statement at all, so no scaling and no division by
        // zero appear in the shader.
        if (scaleDenominator <= 0.0f) {
            return str;
        }
        // Locale.US keeps a decimal point in the literals: 203 and 100 give rgba.rgb = rgba.rgb *
        // 203.000000 / 100.000000;
        return String.format(Locale.US, "rgba.rgb = rgba.rgb * %f / %f;\n", new Object[]{Float.valueOf(scaleNumerator), Float.valueOf(scaleDenominator)});
    }

    @Override
    public final String getFunctionName() {
        return String.format(Locale.US, "RgbLuminRemapping2%f%f", new Object[]{Float.valueOf(scaleNumerator), Float.valueOf(scaleDenominator)});
    }
}
