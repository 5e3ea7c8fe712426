/*
 * Supplies a shader step that linearizes an SDR color with a piecewise curve, looks up a new
 * luminance in a one-row curve texture and rebuilds rgb around it; getFunctions registers the two
 * uniforms that step reads.
 */
package app.render3;

import java.util.HashMap;

public final class Sdr2HdrFunction extends ShaderFunction {
    @Override
    public String getFunctionName() {
        return "RgbSdr2HdrMappingForward";
    }

    @Override
    public HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> getFunctions() {
        // Adds to the inherited map and returns that same map, so repeated calls just overwrite
        // the same two keys.
        HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> map = this.functions;
        map.put("curve", CurveUniforms.CURVE);
        map.put("curveSize", CurveUniforms.CURVE_SIZE);
        return map;
    }

    @Override
    public String getHeaderSource() {
        // The lookup maps luminance 0..1 onto texel centers: with curveSize 256, 0 reads u ≈
        // 0.00195 and 1 reads u ≈ 0.99805. Pixels with alpha of 0 or less pass through unchanged,
        // and zero luminance returns a gray of the looked-up value, which avoids dividing by zero.
        return "uniform sampler2D curve;\n" +
            "uniform float curveSize;\n" +
            "float sdrEOTF_sdr2hdr(float e) {\n" +
            "    float l = e < 0.04045 ? (e / 12.92) : pow((e + 0.055) / 1.055, 2.4);\n" +
            "    return l;\n" +
            "}\n" +
            "vec3 sdrEOTF3_sdr2hdr(vec3 e) {\n" +
            "    float r = sdrEOTF_sdr2hdr(e.r);\n" +
            "    float g = sdrEOTF_sdr2hdr(e.g);\n" +
            "    float b = sdrEOTF_sdr2hdr(e.b);\n" +
            "    return vec3(r, g, b);\n" +
            "}\n" +
            "vec4 Sdr2HdrLutMappingForward(in sampler2D lut, float lutSize, vec4 sdrColor) {\n" +
            "    if (sdrColor.a <= 0.0) {return sdrColor;}\n" +
            "    vec3 ceotf = sdrEOTF3_sdr2hdr(sdrColor.rgb);\n" +
            "    float yxyz = dot(ceotf, vec3(0.2126, 0.7152, 0.0722));\n" +
            "    float idxU = mix(0.5 / lutSize, (lutSize - 0.5) / lutSize, yxyz);\n" +
            "    float yitmo = texture(lut, vec2(idxU, 0.5)).r;\n" +
            "    if (yxyz == 0.0) {return vec4(vec3(yitmo), sdrColor.a);}\n" +
            "    float r = yitmo * ceotf.r / yxyz;\n" +
            "    float b = yitmo * ceotf.b / yxyz;\n" +
            "    float g = dot(vec3(1.3982, -0.2973, -0.1010), vec3(yitmo, r, b));\n" +
            "    return vec4(vec3(r, g, b), sdrColor.a);\n" +
            "}\n";
    }

    @Override
    public String getApplySource() {
        return "rgba = Sdr2HdrLutMappingForward(curve, curveSize, rgba);\n";
    }
}
