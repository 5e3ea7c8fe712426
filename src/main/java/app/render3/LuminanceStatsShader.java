/*
 * Builds a GLES 3.1 compute program that sums a per-pixel darkness measure of an rgba16f image
 * into a storage buffer and counts transparent pixels. The image is read at binding 1 and the
 * buffer at binding 0. The caller must bind both, zero sum and empty, set binWidth and binHeight
 * through the cached locations, and dispatch enough 16 by 8 groups, for example 7 by 7 for a 100
 * by 50 region.
 */
package app.render3;

import android.opengl.GLES20;
import render.GlUtils;

/**
 * Compute shader that accumulates the log luminance of a texture.
 */
public final class LuminanceStatsShader extends AbstractComputeProgram {

    /**
     * Per opaque pixel, the shader applies sRGB decoding, takes Rec. 709 luminance, converts it to
     * CIE L* divided by 100, then takes -log clamped to 0.0001..1, scaled by 409.6 and rounded. A
     * linear luminance of 0.18 gives L* 49.5, and -ln(0.495) = 0.703 adds 288. White adds 0, and
     * the darkest pixel adds at most 3773, so sum wraps past 2^32 beyond about 1.1 million such
     * pixels. mean is not written here.
     */
    private static final String COMPUTE =
            "" +
                    "#version 310 es\n" +
                    "precision highp float;\n" +
                    "precision highp int;\n" +
                    "precision highp image2D;\n" +
                    "precision mediump iimage2D;\n" +
                    "layout(local_size_x = 16, local_size_y = 8, local_size_z = 1) in;\n" +
                    "layout (std430, binding = 0) buffer Data {\n" +
                    "    uint sum;\n" +
                    "    float mean;\n" +
                    "    uint empty;\n" +
                    "} ioData;\n" +
                    "layout (rgba16f, binding = 1) coherent uniform readonly image2D inTex;\n" +
                    "uniform int binWidth;\n" +
                    "uniform int binHeight;\n" +
                    "float sdrEOTF(float e) {\n" +
                    "    float l = e < 0.04045 ? (e / 12.92) : pow((e + 0.055) / 1.055, 2.4);\n" +
                    "    return l;\n" +
                    "}\n" +
                    "vec3 sdrEOTF3(vec3 e) {\n" +
                    "    vec3 ret;\n" +
                    "    ret.r = sdrEOTF(e.r);\n" +
                    "    ret.g = sdrEOTF(e.g);\n" +
                    "    ret.b = sdrEOTF(e.b);\n" +
                    "    return ret;\n" +
                    "}\n" +
                    "float xyz2Lab(float value) {\n" +
                    "    float ret = value > 0.008856 ? (116.0 * pow(value, 0.333333) - 16.0) : (903.3 * value);\n" +
                    "    return ret * 0.01;\n" +
                    "}\n" +
                    "void main() {\n" +
                    "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n" +
                    "    if ((uv.x < binWidth) && (uv.y < binHeight)) {\n" +
                    "        vec4 color = imageLoad(inTex, uv);\n" +
                    "        if (color.a > 0.0) {\n" +
                    "            color.rgb = sdrEOTF3(color.rgb);\n" +
                    "            float y = dot(color.rgb, vec3(0.2126, 0.7152, 0.0722));\n" +
                    "            y = xyz2Lab(y);\n" +
                    "            y = -log(clamp(y, 0.0001, 1.0));\n" +
                    "            atomicAdd(ioData.sum, uint(y * 4096.0 / 10.0 + 0.5));\n" +
                    "        } else {\n" +
                    "            atomicAdd(ioData.empty, uint(1));\n" +
                    "        }\n" +
                    "    }\n" +
                    "}\n";

    public int binWidthLocation;
    public int binHeightLocation;

    /**
     * constructor of LuminanceStatsShader
     */
    public LuminanceStatsShader() {
        super(COMPUTE);
    }

    /**
     * onProgramLinked
     */
    @Override
    public final void onProgramLinked() {
        // Each location is looked up once after linking and passed to a check together with its
        // name.
        binWidthLocation = GLES20.glGetUniformLocation(programId, "binWidth");
        GlUtils.checkLocation(binWidthLocation, "binWidth");
        binHeightLocation = GLES20.glGetUniformLocation(programId, "binHeight");
        GlUtils.checkLocation(binHeightLocation, "binHeight");
    }

}
