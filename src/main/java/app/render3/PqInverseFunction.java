package app.render3;

public final class PqInverseFunction extends ShaderFunction {

    @Override
    public String getFunctionName() {
        return "RgbPqInverse";
    }

    @Override
    public String getHeaderSource() {
        // Constants work out to a1 ≈ 0.1593, a2 = 78.84375, b1 = 0.8359375, b2 ≈ 18.85 and b3 =
        // 18.6875. Input is clamped to 0..1. An input of 1 gives (b2 + b1) / (1 + b3) = 1 → 1. An
        // input of 0 gives b1^a2, about 7.3e-7, not 0.
        return "float PQInverse(float value) {\n" +
                "    const float a1 = (2610.0) / (4096.0 * 4.0);\n" +
                "    const float a2 = (2523.0 * 128.0) / 4096.0;\n" +
                "    const float b1 = (3424.0) / 4096.0;\n" +
                "    const float b2 = (2413.0 *  32.0) / 4096.0;\n" +
                "    const float b3 = (2392.0 *  32.0) / 4096.0;\n" +
                "    float tempValue = clamp(value, 0.0, 1.0);\n" +
                "    tempValue = pow(tempValue, a1);\n" +
                "    return (pow(((b2 * tempValue + b1) / (1.0 + b3 * tempValue)), a2));\n" +
                "}\n" +
                "vec3 PQInverse3(vec3 value) {\n" +
                "    const float a1 = (2610.0) / (4096.0 * 4.0);\n" +
                "    const float a2 = (2523.0 * 128.0) / 4096.0;\n" +
                "    const float b1 = (3424.0) / 4096.0;\n" +
                "    const float b2 = (2413.0 *  32.0) / 4096.0;\n" +
                "    const float b3 = (2392.0 *  32.0) / 4096.0;\n" +
                "    vec3 tempValue = clamp(value, 0.0, 1.0);\n" +
                "    tempValue = pow(tempValue, vec3(a1));\n" +
                "    return (pow(((b2 * tempValue + b1) / (1.0 + b3 * tempValue)), vec3(a2)));\n" +
                "}\n";
    }

    @Override
    public String getApplySource() {
        // Applies the curve to RGB only; alpha is unchanged.
        return "rgba.rgb = PQInverse3(rgba.rgb);\n";
    }
}
