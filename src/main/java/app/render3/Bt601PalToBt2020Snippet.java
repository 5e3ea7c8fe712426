/*
 * Supplies a GLSL helper that multiplies each RGB color by one fixed 3x3 matrix, plus the
 * statement that applies it to rgba.rgb.
 */
package app.render3;

public final class Bt601PalToBt2020Snippet extends ShaderFunction {
    @Override
    public final String getFunctionName() {
        return "RgbBt601PalToBt2020";
    }

    @Override
    public final String getHeaderSource() {
        // GLSL fills mat3 column by column, so each group of three numbers is one column.
        return "vec3 Bt601PalToBt2020(vec3 rgb) {\n" +
                "    const mat3 matrix = mat3(0.595254, 0.081243, 0.015512, 0.349313, 0.891504, 0.081911, 0.055433, 0.027253, 0.902575);\n" +
                "    return matrix * rgb;\n" +
                "}\n";
    }

    @Override
    public final String getApplySource() {
        return "rgba.rgb = Bt601PalToBt2020(rgba.rgb);\n";
    }
}
