package app.render3;

import java.util.Locale;

public final class GammaFunction extends ShaderFunction {
    public final float gamma = 2.2f;

    @Override
    public String getFunctionName() {
        // %f puts the gamma into the name, giving "RgbGammaForward2.200000", so different gammas
        // get distinct names. Locale.US keeps '.' as the decimal separator.
        return String.format(Locale.US, "RgbGammaForward%f", Float.valueOf(this.gamma));
    }

    @Override
    public String getHeaderSource() {
        // Input is clamped before pow, because GLSL pow is undefined for negative bases.
        return "float GammaForward(float value, float gamma) {\n" +
                "    float tempValue = clamp(value, 0.0, 1.0);\n" +
                "    tempValue = pow(tempValue, gamma);\n" +
                "    tempValue = clamp(tempValue, 0.0, 1.0);\n" +
                "    return tempValue;\n" +
                "}\n" +
                "vec3 GammaForward3(vec3 value, float gamma) {\n" +
                "    vec3 tempValue = clamp(value, 0.0, 1.0);\n" +
                "    tempValue = pow(tempValue, vec3(gamma));\n" +
                "    tempValue = clamp(tempValue, 0.0, 1.0);\n" +
                "    return tempValue;\n" +
                "}\n";
    }

    @Override
    public String getApplySource() {
        // Locale.US keeps "2.200000" a valid GLSL float literal.
        return String.format(Locale.US, "rgba.rgb = GammaForward3(rgba.rgb, %f);\n", Float.valueOf(this.gamma));
    }
}
