/*
 * Supplies a shader snippet that converts RGB from BT.709 primaries to BT.2020 primaries: a GLSL
 * helper function for the shader header, one statement that rewrites rgba.rgb through it, and the
 * name that identifies the function.
 */
package app.render3;

public final class Bt709ToBt2020Shader extends ShaderFunction {
    @Override
    public final String getHeaderSource() {
        // BT.709 to BT.2020 primaries (ITU-R BT.2087), column-major.
        return "vec3 Bt709ToBt2020(vec3 rgb) {\n"
                + "    const mat3 matrix = mat3(0.627404, 0.069097, 0.016391, 0.329283, 0.919540, 0.088013, "
                + "0.043313, 0.011362, 0.895595);\n"
                + "    return matrix * rgb;\n"
                + "}\n";
    }

    @Override
    public final String getApplySource() {
        // Only the three colour channels are rewritten; alpha passes through unchanged.
        return "rgba.rgb = Bt709ToBt2020(rgba.rgb);\n";
    }

    @Override
    public final String getFunctionName() {
        return "RgbBt709ToBt2020";
    }
}
