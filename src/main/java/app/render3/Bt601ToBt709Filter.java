/*
 * Shader snippet that converts RGB from BT.601 PAL primaries toward BT.709 with a fixed 3x3 matrix
 * and clamps the result to 0..1; the apply line calls the function from the header.
 */
package app.render3;

public final class Bt601ToBt709Filter extends ShaderFunction {
    @Override
    public final String getApplySource() {
        return "rgba.rgb = Bt601PalToBt709(rgba.rgb);\n";
    }

    @Override
    public final String getFunctionName() {
        return "RgbBt601PalToBt709";
    }

    @Override
    public final String getHeaderSource() {
        return "vec3 Bt601PalToBt709(vec3 rgb) { // pal 525-line\n    const mat3 matrix = mat3(0.939542, 0.017772, -0.001622, 0.050181, 0.965793, -0.004370, 0.010277, 0.016435, 1.005991);\n    return clamp(matrix * rgb, 0.0, 1.0);\n}\n";
    }
}
