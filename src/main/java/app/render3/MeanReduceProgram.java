/*
 * Single-invocation compute program that reduces the accumulated sum in storage buffer binding 0
 * to mean = exp(-sum / 4096 × 10 / (totalPixelNum - empty)). It then zeroes sum and empty so the
 * next accumulation starts from zero. For example, sum 409600, totalPixelNum 1000 and empty 0 give
 * -100 × 10 / 1000 = -1, so mean ≈ 0.368.
 */
package app.render3;

import android.opengl.GLES20;

import render.GlUtils;

public final class MeanReduceProgram extends AbstractComputeProgram {
    public int totalPixelNumLocation;

    public MeanReduceProgram() {
        super("#version 310 es\n"
                + "precision highp float;\n"
                + "precision highp int;\n"
                + "precision highp image2D;\n"
                + "layout(local_size_x = 1, local_size_y = 1, local_size_z = 1) in;\n"
                + "layout (std430, binding = 0) buffer Data {\n"
                + "    uint sum;\n"
                + "    float mean;\n"
                + "    uint empty;\n"
                + "} ioData;\n"
                + "uniform int totalPixelNum;\n"
                + "void main()\n"
                + "{\n"
                + "    float p = -float(ioData.sum) / 4096.0 * 10.0 / (float(totalPixelNum) - float(ioData.empty));\n"
                + "    ioData.mean = exp(p);\n"
                + "    ioData.sum = uint(0);\n"
                + "    ioData.empty = uint(0);\n"
                + "}\n");
    }


    @Override
    public final void onProgramLinked() {
        totalPixelNumLocation = GLES20.glGetUniformLocation(programId,
                "totalPixelNum");
        GlUtils.checkLocation(totalPixelNumLocation, "totalPixelNum");
    }
}
