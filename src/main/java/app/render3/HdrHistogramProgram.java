/*
 * Builds and drives a GLSL ES 3.10 compute shader that counts the pixels of an rgba16f image into
 * a histogram of max(r,g,b) values held in a shader storage buffer. Each invocation handles one
 * pixel, optionally converts it to a PQ-coded signal first, and adds one to its bin with an atomic
 * add, so parallel invocations do not lose counts. After linking, the uniform locations are
 * cached. dispatchCompute then feeds the uniforms, binds the buffer and the image, and sizes the
 * work group grid.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import render.GlUtils;

public final class HdrHistogramProgram extends SourceShaderProgram {
    public int histogramSizeLocation;
    public int binWidthLocation;
    public int binHeightLocation;
    public int hlgFlagLocation;

    /**
     * With hlgFlag 1 a pixel goes through the HLG curve, a y^0.2 luminance scaling and a 0.1 scale
     * before the PQ curve; with 2 it is raised to 2.2 and scaled by 1000/10000 = 0.1; any other
     * value bins the stored values as they are.
     */
    public HdrHistogramProgram(){
        // The histogram array starts after 6 ints, 4 floats and 22 padding floats, at byte offset
        // 128 under std430. The shader only adds to it, so bins accumulate onto whatever the
        // buffer already holds. The bin is int(clampedMax * (histogramSize - 1)): with 1024 bins a
        // max of 0.5 lands in bin 511, and only exactly 1.0 reaches bin 1023. Invocations outside
        // binWidth × binHeight do nothing, which absorbs the rounded-up grid.
        super(
            "#version 310 es\n" +
            "precision highp float;\n" +
            "precision highp int;\n" +
            "precision highp image2D;\n" +
            "precision mediump iimage2D;\n" +
            "layout(local_size_x = 16, local_size_y = 8) in;\n" +
            "layout (std430, binding = 0) buffer Data {\n" +
                "    int maximum_maxrgb_pixel_num_pq;\n" +
                "    int maximum_maxrgb_pq;\n" +
                "    int minimum_maxrgb_pq;\n" +
                "    int average_maxrgb_pq;\n" +
                "    int variance_maxrgb_pq_upper;\n" +
                "    int variance_maxrgb_pq_lower;\n" +
                "    float m_p;\n" +
                "    float m_a;\n" +
                "    float m_p_hdr;\n" +
                "    float m_a_hdr;\n" +
                "    float gap[22];\n" +
                "    int histogram[];\n" +
            "} ioData;\n" +
            "layout (rgba16f, binding = 1) coherent uniform readonly image2D inTex;\n" +
            "uniform int binWidth;\n" +
            "uniform int binHeight;\n" +
            "uniform int histogramSize;\n" +
            "uniform int hlgFlag;\n" +
            "vec3 PQInverse3(vec3 rgb) {\n" +
                "    const float a1 = (2610.0) / (4096.0 * 4.0);\n" +
                "    const float a2 = (2523.0 * 128.0) / 4096.0;\n" +
                "    const float b1 = (3424.0) / 4096.0;\n" +
                "    const float b2 = (2413.0 * 32.0) / 4096.0;\n" +
                "    const float b3 = (2392.0 * 32.0) / 4096.0;\n" +
                "    vec3 tempValue = clamp(rgb, 0.0, 1.0);\n" +
                "    tempValue = pow(tempValue, vec3(a1));\n" +
                "    return (pow(((b2 * tempValue + b1) / (1.0 + b3 * tempValue)), vec3(a2)));\n" +
            "}\n" +
            "float HLGForward(float value) {\n" +
                "    const float a = 0.17883277;\n" +
                "    const float b = 0.28466892;\n" +
                "    const float c = 0.55991073;\n" +
                "    float ret = clamp(value, 0.0, 1.0);\n" +
                "    if (ret <= 0.5) { ret = ret * ret / 3.0; } \n" +
                "    else { ret = (exp((ret - c) / a) + b) / 12.0; }\n" +
                "    return ret;\n" +
            "}\n" +
            "vec3 HLGForward3(vec3 value) {\n" +
                "    float r = HLGForward(value.r);\n" +
                "    float g = HLGForward(value.g);\n" +
                "    float b = HLGForward(value.b);\n" +
                "    return vec3(r, g, b);\n" +
            "}\n" +
            "vec3 HLGtoLinearLumin1000(vec3 value) {\n" +
                "    vec3 ret = HLGForward3(value);\n" +
                "    float y = dot(ret, vec3(0.2627, 0.6780, 0.0593));\n" +
                "    float yScale = pow(y, 0.2);\n" +
                "    ret = ret * yScale;\n" +
                "    ret = clamp(ret, 0.0, 1.0);\n" +
                "    return ret;\n" +
            "}\n" +
            "vec3 HLGtoPQ(vec3 rgb) {\n" +
                "    vec3 linear = HLGtoLinearLumin1000(rgb);\n" +
                "    vec3 ret = PQInverse3(linear * 0.1);\n" +
                "    return ret;\n" +
            "}\n" +
            "const float gammaLuminScale = 1000.0 / 10000.0;\n" +
            "const float gammaValue = 2.2;\n" +
            "vec3 GammatoPQ(vec3 rgb) {\n" +
                "    vec3 linear = pow(rgb, vec3(gammaValue)); // gamma forward\n" +
                "    vec3 ret = PQInverse3(linear * gammaLuminScale);\n" +
                "    return ret;\n" +
            "}\n" +
            "void main() {\n" +
                "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n" +
                "    if ((uv.x < binWidth) && (uv.y < binHeight)) {\n" +
                "        vec4 color = imageLoad(inTex, uv);\n" +
                "        if (hlgFlag == 1) {\n" +
                "            color.rgb = HLGtoPQ(color.rgb);\n" +
                "        }\n" +
                "        if (hlgFlag == 2) {\n" +
                "            color.rgb = GammatoPQ(color.rgb);\n" +
                "        }\n" +
                "        float maxRgb = max(color.r, max(color.g, color.b));\n" +
                "        maxRgb = clamp(maxRgb, 0.0, 1.0);\n" +
                "        int idx = int(maxRgb * float(histogramSize - 1));\n" +
                "        atomicAdd(ioData.histogram[idx], int(1));\n" +
            "    }\n" +
        "}\n"
        );
    }

    @Override
    public void onProgramLinked() {
        // Uniform locations belong to this linked program, so they are looked up once here and
        // reused by every dispatchCompute.
        histogramSizeLocation = GLES20.glGetUniformLocation(programId, "histogramSize");
        GlUtils.checkLocation(histogramSizeLocation, "histogramSize");
        binWidthLocation = GLES20.glGetUniformLocation(programId, "binWidth");
        GlUtils.checkLocation(binWidthLocation, "binWidth");
        binHeightLocation = GLES20.glGetUniformLocation(programId, "binHeight");
        GlUtils.checkLocation(binHeightLocation, "binHeight");
        hlgFlagLocation = GLES20.glGetUniformLocation(programId, "hlgFlag");
        GlUtils.checkLocation(hlgFlagLocation, "hlgFlag");
    }

    /**
     * glUniform1i writes to the program currently in use, so this program must be bound before
     * calling. The settings fields are reused as carriers: bitrate is the bin count, width and
     * height the pixel extent, channelCount the hlgFlag, startMs the storage buffer id and
     * paddingX the input texture id.
     */
    public void dispatchCompute(EncoderSettings settings) {
        GLES20.glUniform1i(histogramSizeLocation, settings.bitrate);
        GLES20.glUniform1i(binWidthLocation, settings.width);
        GLES20.glUniform1i(binHeightLocation, settings.height);
        GLES20.glUniform1i(hlgFlagLocation, settings.channelCount);
        // Binding 0 here and image unit 1 below must match the bindings declared in the shader.
        // The texture named by settings.paddingX must be RGBA16F to match the rgba16f layout.
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, settings.startMs);
        GLES31.glBindImageTexture(1, settings.paddingX, 0, false, 0, GLES31.GL_READ_ONLY, GLES30.GL_RGBA16F);
        // one work group per 16x8 pixel block, rounded up
        setGroupSize(
                (settings.width + 16 - 1) / 16,
                (settings.height + 8 - 1) / 8
        );
    }
}
