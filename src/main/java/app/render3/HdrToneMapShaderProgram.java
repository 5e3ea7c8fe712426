/*
 * Supplies a Hable tone-mapping step to the ShaderFunction chain, with peak and target luminance
 * passed in as uniforms taken from HdrLuminance.
 */
package app.render3;

import java.util.HashMap;

public final class HdrToneMapShaderProgram extends ShaderFunction {
    @Override
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> getFunctions() {

        // Writes into the inherited uniforms map itself rather than a new map; the fixed keys mean
        // repeated calls overwrite entries instead of adding them.
        HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> functions = uniforms;
        functions.put("luminPeak", HdrLuminance.LUMIN_PEAK);
        functions.put("luminTarget", HdrLuminance.LUMIN_TARGET);
        return functions;
    }

    @Override
    public final String getHeaderSource() {

        // Scales the colour by 10000 / luminTarget, then multiplies all channels by hable_x(max) /
        // hable_x(peak) / max, which keeps the channel ratios. A pixel whose max equals the peak
        // ratio ends with its max channel at 1.0. An all-zero pixel returns black before any
        // division by zero.
        return  "uniform float luminPeak;\n" +
                "uniform float luminTarget;\n" +
                "float hable_x(float v) {\n" +
                "    const float a = 0.15;\n" +
                "    const float b = 0.50;\n" +
                "    const float c = 0.10;\n" +
                "    const float d = 0.20;\n" +
                "    const float e = 0.02;\n" +
                "    const float f = 0.30;\n" +
                "    return (v * (v * a + b * c) + d * e) / (v * (v * a + b) + d * f) - e / f;\n" +
                "}\n" +
                "vec3 HableTonemapping(vec3 value) { \n" +
                "    vec3 ret = value * 10000.0 / luminTarget;\n" +
                "    float sig = max(ret.r, max(ret.g, ret.b));\n" +
                "    float sig_orig = sig;\n" +
                "    if (sig_orig == 0.0) return vec3(0.0);\n" +
                "    float peak = luminPeak / luminTarget;\n" +
                "    sig = hable_x(sig) / hable_x(peak);\n" +
                "    ret = ret * (sig / sig_orig);\n" +
                "    return ret;\n" +
                "}\n";
    }

    @Override
    public final String getFunctionName() {
        return "RgbHdr2SdrHableMappingForward";
    }

    @Override
    public final String getApplySource() {
        return "rgba.rgb = HableTonemapping(rgba.rgb);\n";
    }
}
