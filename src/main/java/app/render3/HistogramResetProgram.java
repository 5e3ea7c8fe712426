/*
 * Compute program that initialises the integer storage buffer at binding 0, one entry per
 * invocation indexed by global x. Entry 2 receives histogramSize - 1 and every other entry
 * receives 0. Work groups are 16 wide, so one group covers entries 0 to 15.
 */
package app.render3;

import android.opengl.GLES20;

import render.GlUtils;

public final class HistogramResetProgram extends AbstractComputeProgram {
    public int histogramSizeLocation;

    public HistogramResetProgram() {
        super("#version 310 es\n"
                + "precision highp float;\n"
                + "precision highp int;\n"
                + "layout(local_size_x = 16, local_size_y = 1) in;\n"
                + "layout (std430, binding = 0) buffer Data {\n"
                + "    int data[]; // 2: minimum_maxrgb_pq\n"
                + "} outData;\n"
                + "uniform int histogramSize;\n"
                + "void main()\n"
                + "{\n"
                + "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n"
                + "    int idx = uv.x;\n"
                + "    int initValue = (idx == 2) ? (histogramSize - 1) : 0;\n"
                + "    outData.data[idx] = initValue;\n"
                + "}\n");
    }


    @Override
    public final void onProgramLinked() {
        // For example, a histogramSize of 1024 makes entry 2 start at 1023, the largest bin index.
        histogramSizeLocation = GLES20.glGetUniformLocation(programId,
                "histogramSize");
        GlUtils.checkLocation(histogramSizeLocation, "histogramSize");
    }
}
