/*
 * Compute shader that writes a one-dimensional tone curve into an rgba16f image, shaped by the
 * mean value read from a storage buffer.
 */
package app.render3;

import android.opengl.GLES20;

import render.GlUtils;

public final class LutGenerateProgram extends AbstractComputeProgram {
    public int lutSizeLocation;

    public LutGenerateProgram() {
        // Each invocation maps column x to the input x/(lutSize-1), so lutSize must be greater
        // than 1. That input is converted to CIE lightness scaled to 0..1 and raised to a power
        // that grows with both lightness and the mean. The ends stay fixed: x 0 gives 0 and the
        // last column gives 1, whatever the mean.
        super("#version 310 es\n" +
                "precision highp float;\n" +
                "precision highp int;\n" +
                "precision highp image2D;\n" +
                "layout(local_size_x = 16, local_size_y = 1) in;\n" +
                "layout (std430, binding = 0) buffer Data {\n" +
                "    uint sum;\n" +
                "    float mean;\n" +
                "} ioData;\n" +
                "layout (rgba16f, binding = 1) coherent uniform writeonly image2D outLut;\n" +
                "uniform int lutSize;\n" +

                "float xyz2Lab(float value) {\n" +
                "    float ret = value > 0.008856 ? (116.0 * pow(value, 0.333333) - 16.0) : (903.3 * value);\n" +
                "    return ret * 0.01;\n" +
                "}\n" +

                "void main()\n" +
                "{\n" +
                "    float mean = ioData.mean;\n" +
                "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n" +
                "    float yxyz = float(uv.x) / float(lutSize - 1);\n" +

                "    float lab = xyz2Lab(yxyz);\n" +
                "    float power = 1.0 + 0.3 * mean + 0.5 * pow(abs(lab - 1.0 + mean), 4.0) + 0.9 * lab;\n" +
                "    // float power = 1.0 + (0.2 + 0.4 * pow(lab - 1.0 + mean, 4.0)) * mean + 0.95 * lab;\n" +
                "    float yitmo = pow(yxyz, power);\n" +
                "    imageStore(outLut, uv, vec4(yitmo));\n" +
                "}\n");
    }

    @Override
    public final void onProgramLinked() {
        // Cached so that callers can set lutSize, and checked through GlUtils.checkLocation.
        lutSizeLocation = GLES20.glGetUniformLocation(programId, "lutSize");
        GlUtils.checkLocation(lutSizeLocation, "lutSize");
    }
}
