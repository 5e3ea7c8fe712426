/*
 * Supplies one of two GLSL colour steps for the ShaderFunction chain, chosen once by mode. Mode
 * SDR_FOWARD (0) gives a per-channel transfer function. Every other mode gives a BT.2020-to-BT.709
 * matrix conversion. Each of the three getters switches on the same mode, so the function name,
 * header source and apply line always come from the same branch.
 */
package app.render3;

public final class ColorSpaceShaderProgram extends ShaderFunction {
    /**
     * Only this value picks the SDR branch; any other int, negative ones included, falls through
     * to the matrix branch.
     */
    protected static final int SDR_FOWARD = 0; // 转换SDR
    public final int mode;

    public ColorSpaceShaderProgram(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final String getFunctionName() {
        String value;
        switch (mode) {
            case SDR_FOWARD:
                value = "RgbSdrForward";
                break;
            default:
                value = "RgbBt2020ToBt709";
                break;
        }
        return value;
    }

    @Override
    public final String getHeaderSource() {
        String value;
        switch (mode) {
            case SDR_FOWARD:
                // Linear segment below 0.081 and a power curve above it: e = 0.0405 gives 0.0405 /
                // 4.5 = 0.009, and e = 1.0 gives exactly 1.0.
                value =
                    "float SDRForward(float e) {\n" +
                    "    float l = e < 0.081 ? (e / 4.5) : pow((e + 0.099) / 1.099, 1.0 / 0.45);\n" +
                    "    return l;\n" +
                    "}\n" +
                    "vec3 SDRForward3(vec3 rgb) {\n" +
                    "    float r = SDRForward(rgb.r);\n" +
                    "    float g = SDRForward(rgb.g);\n" +
                    "    float b = SDRForward(rgb.b);\n" +
                    "    return vec3(r, g, b);\n" +
                    "}\n";
                break;
            default:
                // GLSL mat3 takes its nine values column by column, and the product is clamped to
                // [0, 1] in every channel.
                value =
                    "vec3 Bt2020ToBt709(vec3 rgb) {\n" +
                    "    const mat3 matrix = mat3(1.660491, -0.124551, -0.018151, -0.587641, 1.132900, -0.100579, -0.072850, -0.008349, 1.118730);\n" +
                    "    return clamp(matrix * rgb, 0.0, 1.0);\n" +
                    "}\n";
                break;
        }
        return  value;
    }

    @Override
    public final String getApplySource() {
        String value;
        switch (mode) {
            case SDR_FOWARD:
                value = "rgba.rgb = SDRForward3(rgba.rgb);\n";
                break;
            default:
                value = "rgba.rgb = Bt2020ToBt709(rgba.rgb);\n";
                break;
        }
        return value;
    }
}
