/*
 * Supplies GLSL snippets for one of two color conversions, chosen by variant. The header source
 * defines a function, the apply source calls it on rgba.rgb, and the function name labels the
 * pair. Variant 0 selects the first conversion and any other value selects the second.
 */
package app.render3;

public final class ColorSpaceConvertFunction extends ShaderFunction {
    public final int variant;

    public ColorSpaceConvertFunction(int id) {
        super();
        this.variant = id;
    }

    @Override
    public final String getHeaderSource() {
        switch (variant) {
            case 0: {
                // The curve is linear with slope 4.5 below 0.018 and a 0.45 power above it. For
                // example, 0.01 gives 0.045, and 0.5 gives 1.099*0.732-0.099≈0.705.
                return "float SDRInverse(float l) {\n"
                        + "    float e = l < 0.018 ? (l * 4.5) : (pow(l, 0.45) * 1.099 - 0.099);\n"
                        + "    return e;\n"
                        + "}\n"
                        + "vec3 SDRInverse3(vec3 rgb) {\n"
                        + "    float r = SDRInverse(rgb.r);\n"
                        + "    float g = SDRInverse(rgb.g);\n"
                        + "    float b = SDRInverse(rgb.b);\n"
                        + "    return vec3(r, g, b);\n"
                        + "}\n";
            }
            default: {
                // GLSL mat3 is column-major, so red = 1.044043r - 0.044043g, green passes through,
                // and blue = 0.011793g + 0.988207b. Each row sums to 1, so grays stay gray, and
                // the clamp caps pure red's 1.044 at 1.0.
                return "vec3 Bt601NtscToBt709(vec3 rgb) { // ntsc 625-line\n"
                        + "    const mat3 matrix = mat3(1.044043, 0.000000, 0.000000, -0.044043, 1.000000, 0.011793, 0.000000, 0.000000, 0.988207);\n"
                        + "    return clamp(matrix * rgb, 0.0, 1.0);\n"
                        + "}\n";
            }
        }
    }

    @Override
    public final String getApplySource() {
        switch (variant) {
            case 0: {
                return "rgba.rgb = SDRInverse3(rgba.rgb);\n";
            }
            default: {
                return "rgba.rgb = Bt601NtscToBt709(rgba.rgb);\n";
            }
        }
    }

    @Override
    public final String getFunctionName() {

        switch (variant) {
            case 0: {
                return "RgbSdrInverse";
            }
            default: {
                return "RgbBt601NtscToBt709";
            }
        }
    }
}
