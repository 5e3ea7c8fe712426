/*
 * Supplies a GLSL function that multiplies a color by a fixed 3x3 matrix, and an apply line that
 * rewrites rgba.rgb in place, so the host shader must declare rgba.
 */
package app.render3;

public final class Bt601ToBt2020Shader extends ShaderFunction {
    @Override
    public final String getHeaderSource() {
        return "vec3 Bt601NtscToBt2020(vec3 rgb) {\n"
                + "    const mat3 matrix = mat3(0.655037, 0.072140, 0.017114, 0.302160, 0.916632, 0.097853, "
                + "0.042803, 0.011228, 0.885033);\n"
                + "    return matrix * rgb;\n"
                + "}\n";
    }

    @Override
    public final String getApplySource() {
        return "rgba.rgb = Bt601NtscToBt2020(rgba.rgb);\n";
    }

    @Override
    public final String getFunctionName() {
        return "RgbBt601NtscToBt2020";
    }
}
