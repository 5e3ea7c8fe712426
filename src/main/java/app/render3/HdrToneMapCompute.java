/*
 * Runs a three-invocation compute shader that finishes statistics in a shared storage buffer
 * already holding a max-RGB histogram and running values. Invocation 0 turns the summed value into
 * a mean, maps it through PQInverse and scales it back to a bin index; invocations 1 and 2 walk
 * the histogram down from the maximum bin and up from the minimum bin until a tenth of the pixels
 * are passed, storing those bins as upper and lower bounds. dispatch sets both uniforms and binds
 * the buffer to binding 0; glUniform1i acts on the current program, so this program must be in use
 * first.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import render.GlUtils;

public final class HdrToneMapCompute extends AbstractComputeProgram {
    public int histogramSizeLoc;
    public int totalPixelNumLoc;

    public HdrToneMapCompute() {
        // Ten 4-byte scalars plus gap[22] put histogram at byte offset 128 under std430, so
        // whoever fills the buffer must use that layout. Threshold example: 1000 pixels gives 100;
        // walking down bins holding 30, 50 and 40 leaves 70, then 20, and stops at the third bin
        // since 40 >= 20.
        super("#version 310 es\nprecision highp float;\nprecision highp int;\nprecision highp image2D;\nlayout(local_size_x = 3, local_size_y = 1) in;\nlayout (std430, binding = 0) buffer Data {\n    int maximum_maxrgb_pixel_num_pq;\n    int maximum_maxrgb_pq;\n    int minimum_maxrgb_pq;\n    int average_maxrgb_pq;\n    int variance_maxrgb_pq_upper;\n    int variance_maxrgb_pq_lower;\n    float m_p;\n    float m_a;\n    float m_p_hdr;\n    float m_a_hdr;\n    float gap[22];\n    int histogram[];\n} ioData;\nuniform int totalPixelNum;\nuniform int histogramSize;\nfloat PQInverse(float value) {\n    const float a1 = (2610.0) / (4096.0 * 4.0);\n    const float a2 = (2523.0 * 128.0) / 4096.0;\n    const float b1 = (3424.0) / 4096.0;\n    const float b2 = (2413.0 *  32.0) / 4096.0;\n    const float b3 = (2392.0 *  32.0) / 4096.0;\n    float tempValue = clamp(value, 0.0, 1.0);\n    tempValue = pow(tempValue, a1);\n    return (pow(((b2 * tempValue + b1) / (1.0 + b3 * tempValue)), a2));\n}\nvoid main()\n{\n    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n    int idx = uv.x;\n    if (idx == 0) { // 平均值: 总和求平均，转为非线性, 结果 * (histogramSize - 1)\n        float param = float(histogramSize - 1);\n        ioData.average_maxrgb_pq = int(PQInverse(float(ioData.average_maxrgb_pq) / param / float(totalPixelNum)) * param + 0.5);\n    }\n    if (idx == 1) { // 方差上界\n        int threshold = totalPixelNum / 10;\n        int i = ioData.maximum_maxrgb_pq;\n        for (; i >= 0; i--) {\n            int temp = ioData.histogram[i];\n            if (threshold <= temp) {\n                break;\n            } else {\n                threshold = threshold - temp;\n            }\n        }\n        ioData.variance_maxrgb_pq_upper = i;\n    }\n    if (idx == 2) { // 方差下界\n        int param = histogramSize - 1;\n        int threshold = totalPixelNum / 10;\n        int i = ioData.minimum_maxrgb_pq;\n        for (; i <= param; i++) {\n            int temp = ioData.histogram[i];\n            if (threshold <= temp) {\n                break;\n            } else {\n                threshold = threshold - temp;\n            }\n        }\n        ioData.variance_maxrgb_pq_lower = i;\n    }\n}\n");
    }

    @Override
    public final void onProgramLinked() {
        // Both locations are checked right after linking, so a uniform the driver optimised out is
        // caught here rather than at dispatch.
        this.histogramSizeLoc = GLES20.glGetUniformLocation(this.programId, "histogramSize");
        GlUtils.checkLocation(this.histogramSizeLoc, "histogramSize");
        this.totalPixelNumLoc = GLES20.glGetUniformLocation(this.programId, "totalPixelNum");
        GlUtils.checkLocation(this.totalPixelNumLoc, "totalPixelNum");
    }

    public final void dispatch(EncoderSettings histogramBuffer) {
        // totalPixelNum is width*height as an int, e.g. 3840 x 2160 = 8,294,400; the value in
        // bitrate supplies histogramSize and startMs is bound as the buffer object.
        GLES20.glUniform1i(this.totalPixelNumLoc, histogramBuffer.width * histogramBuffer.height);
        GLES20.glUniform1i(this.histogramSizeLoc, histogramBuffer.bitrate);
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, histogramBuffer.startMs);
        // One work group of local size 3 runs exactly invocations 0, 1 and 2, one per statistic.
        setGroupSize(1, 1);
    }
}
