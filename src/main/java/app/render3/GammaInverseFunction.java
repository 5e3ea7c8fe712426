/*
 * Supplies a shader step that clamps each rgb channel to [0,1] and raises it to 1/2.2, so 0.5
 * becomes about 0.73; alpha is left untouched.
 */
package app.render3;

import java.util.Locale;

public final class GammaInverseFunction extends ShaderFunction {
    public final float gamma = 2.2f;

    @Override
    public String getFunctionName() {
        // Locale.US keeps a '.' decimal separator, so the name reads RgbGammaInverse2.200000 and
        // the same formatting in getApplySource yields a valid GLSL float literal.
        return String.format(Locale.US, "RgbGammaInverse%f", gamma);
    }

    @Override
    public String getHeaderSource() {
        return "float GammaInverse(float value, float gamma) {\n" +
            "    float tempValue = clamp(value, 0.0, 1.0);\n" +
            "    tempValue = pow(tempValue, 1.0 / gamma);\n" +
            "    tempValue = clamp(tempValue, 0.0, 1.0);\n" +
            "    return tempValue;\n" +
            "}\n" +
            "vec3 GammaInverse3(vec3 value, float gamma) {\n" +
            "    vec3 tempValue = clamp(value, 0.0, 1.0);\n" +
            "    tempValue = pow(tempValue, vec3(1.0 / gamma));\n" +
            "    tempValue = clamp(tempValue, 0.0, 1.0);\n" +
            "    return tempValue;\n" +
            "}\n";
    }

    @Override
    public String getApplySource() {
        return String.format(Locale.US, "rgba.rgb = GammaInverse3(rgba.rgb, %f);\n", gamma);
    }
}
