/*
 * Shader snippet that converts HLG-encoded RGB to display-linear light. It supplies helper
 * functions as header source and one statement that rewrites rgba.rgb.
 */
package app.render3;

public final class HlgToLinearShader extends ShaderFunction {
    @Override
    public final String getFunctionName() {
        return "RgbHlg1000ToLinear";
    }

    @Override
    public final String getHeaderSource() {
        // Inverse HLG OETF with the BT.2100 constants. Values up to 0.5 map to v squared over 3,
        // so 0.5 gives 1/12, and 1.0 gives about 1.0 through the exponential branch. The result is
        // then scaled by its BT.2020-weighted luminance raised to 0.2, so a grey of 0.5 becomes
        // about 0.0833 times 0.608, or 0.051.
        return "float HLGForward_1000_linear(float value) {\n" +
                "    const float a = 0.17883277;\n" +
                "    const float b = 0.28466892;\n" +
                "    const float c = 0.55991073;\n" +
                "    float ret = clamp(value, 0.0, 1.0);\n" +
                "    if (ret <= 0.5) { ret = ret * ret / 3.0; } \n" +
                "    else { ret = (exp((ret - c) / a) + b) / 12.0; }\n" +
                "    return ret;\n" +
                "}\n" +
                // HLG OETF^(-1)转接函数********************************************************************************/
                "vec3 HLGForward3_1000_linear(vec3 value) {\n" +
                "    float r = HLGForward_1000_linear(value.r);\n" +
                "    float g = HLGForward_1000_linear(value.g);\n" +
                "    float b = HLGForward_1000_linear(value.b);\n" +
                "    return vec3(r, g, b);\n" +
                "}\n" +
                "vec3 HLGtoLinearLumin1000(vec3 value) {\n" +
                "    vec3 ret = HLGForward3_1000_linear(value);\n" +
                // Apply Yd = Y^(gamma-1) ********************************************************************************/
                "    float y = dot(ret, vec3(0.2627, 0.6780, 0.0593));\n" +
                "    float yScale = pow(y, 0.2);\n" +
                "    ret = ret * yScale;\n" +
                "    ret = clamp(ret, 0.0, 1.0);\n" +
                "    return ret;\n" +
                "}\n";
    }

    @Override
    public final String getApplySource() {
        return "rgba.rgb = HLGtoLinearLumin1000(rgba.rgb);\n";
    }
}
