/*
 * GLES 3.1 compute shader that reduces a histogram of maxRGB code values, held in the storage
 * buffer at binding 0, to its maximum and minimum occupied bins and a linear-light weighted sum.
 * Each invocation reads one bin (index = global x, in groups of 16). Nonempty bins update the
 * shared fields through atomics. The shader never resets these fields, so their starting values
 * come from whoever fills the buffer.
 */
package app.render3;

import android.opengl.GLES20;

import render.GlUtils;

public final class HistogramShader extends SourceShaderProgram {
    public int histogramSizeLocation;

    public HistogramShader() {
        // std430 layout: six ints and four floats take 40 bytes, and gap[22] adds 88 more, so
        // histogram[] starts at byte 128. Nothing stops idx at histogramSize, so the dispatch
        // decides which bins are read: for 1024 bins, 64 groups in x cover 0..1023. PQForward maps
        // 0 to 0 and 1 to 1. Example: with histogramSize 1024, the top bin holding 10 pixels adds
        // int(1 * 1023 * 10 + 0.5) = 10230, while bin 0 adds 0.
        super(
                "#version 310 es\n" +
                        "precision highp float;\n" +
                        "precision highp int;\n" +
                        "precision highp image2D;\n" +
                        "layout(local_size_x = 16, local_size_y = 1) in;\n" +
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
                        "uniform int histogramSize;\n" +
                        "float PQForward(float value) { // eotf\n" +
                        "    const float a1 = (2610.0) / (4096.0 * 4.0);\n" +
                        "    const float a2 = (2523.0 * 128.0) / 4096.0;\n" +
                        "    const float b1 = (3424.0) / 4096.0;\n" +
                        "    const float b2 = (2413.0 *  32.0) / 4096.0;\n" +
                        "    const float b3 = (2392.0 *  32.0) / 4096.0;\n" +
                        "    float tempValue = clamp(value, 0.0, 1.0);\n" +
                        "    tempValue = pow(tempValue, (1.0 / a2));\n" +
                        "    return (pow(max(0.0, (tempValue - b1)) / (b2 - b3 * tempValue), (1.0 / a1)));\n" +
                        "}\n" +
                        "void main() {\n" +
                        "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n" +
                        "    int idx = uv.x;\n" +
                        "    int pixelNum = ioData.histogram[idx];\n" +
                        "    if (pixelNum > 0) {\n" +
                        "        // atomicMax(ioData.maximum_maxrgb_pixel_num_pq, pixelNum); // \u50cf\u7d20\u6700\u591a\u4eae\u5ea6\u7684\u50cf\u7d20\u6570\n" +
                        "        atomicMax(ioData.maximum_maxrgb_pq, idx); // \u6700\u5927\u4eae\u5ea6\uff0c\u975e\u7ebf\u6027\n" +
                        "        atomicMin(ioData.minimum_maxrgb_pq, idx); // \u6700\u5c0f\u4eae\u5ea6\uff0c\u975e\u7ebf\u6027 0 <= minimum_maxrgb_pq <= maximum_maxrgb_pq <= (histogramSize - 1);\n" +
                        "        float param = float(histogramSize - 1);\n" +
                        "        atomicAdd(ioData.average_maxrgb_pq, int(PQForward(float(idx) / param) * param * float(pixelNum) + 0.5)); // \u4eae\u5ea6\u603b\u548c * (histogramSize - 1)\uff0c\u7ebf\u6027\n" +
                        "    }\n" +
                        "}\n"
        );
    }

    @Override
    public final void onProgramLinked() {
        // The histogramSize uniform must be set before each dispatch.
        this.histogramSizeLocation = GLES20.glGetUniformLocation(this.programId, "histogramSize");
        GlUtils.checkLocation(this.histogramSizeLocation, "histogramSize");
    }
}
