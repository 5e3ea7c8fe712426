/*
 * Resamples a source texture into a destination texture on the GPU, computing one output pixel per
 * compute invocation. onProgramLinked stores the uniform locations that dispatchCompute writes on
 * every call. dispatchCompute reads the source's internal format to choose the 8-bit or 16-bit
 * input binding, sets the source-to-destination scale, binds both images and works out the
 * work-group counts. The 16x8 work-group size appears both in the shader source and in
 * dispatchCompute, so the two must change together.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES31;

import render.GlUtils;

/**
 * Compute shader that bilinearly resamples an 8-bit or 16-bit texture into a 16-bit float image.
 */
public final class BoxFilterProgram extends ComputeShader {

    /**
     * Looked up once after linking and written by each dispatchCompute, so onProgramLinked must
     * run before the first dispatch.
     */
    public int boxSizeLocation;
    public int bitsLocation;

    @Override
    public final void onProgramLinked() {
        int location = GLES20.glGetUniformLocation(programId, "boxSize");
        boxSizeLocation = location;
        GlUtils.checkLocation(location, "boxSize");
        bitsLocation = GLES20.glGetUniformLocation(this.programId, "bits");
        GlUtils.checkLocation(boxSizeLocation, "bits");
    }

    /**
     * Resamples the source texture into the destination image.
     */
    public final void dispatchCompute(int sourceTexture, int srcWidth, int srcHeight,
                                      int destTexture, int destWidth, int destHeight) {
        // Reads the internal format of mip level 0 of the source. The texture is bound only for
        // this query, and binding 0 is restored afterwards so no texture is left bound.
        int []internalFormat = new int [1];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_INTERNAL_FORMAT, internalFormat, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        int iformat = internalFormat[0];

        // Compute in terms of the source coordinate system.
        float boxSizeX = (float) srcWidth / destWidth;
        // Gives the number of source pixels per destination pixel on each axis. For example,
        // 1920x1080 into 960x540 gives 2.0 by 2.0, and upscaling gives values below 1.
        float boxSizeY = (float) srcHeight / destHeight;
        // glUniform writes to whichever program is currently in use, so the caller must make this
        // program current before calling dispatchCompute.
        GLES20.glUniform2f(boxSizeLocation, boxSizeX, boxSizeY);

        int inputUnit;
        int inputFormat;
        // Only an RGBA16F source takes the 16-bit path; every other internal format is read as
        // RGBA8 on unit 0. Units 0, 1 and 2 must match the binding numbers in the shader, and bits
        // tells the shader which of the two inputs to read.
        if (iformat == GLES31.GL_RGBA16F) {
            GLES20.glUniform1i(bitsLocation, 16);
            inputUnit = 1;
            inputFormat = GLES31.GL_RGBA16F;
        } else {
            GLES20.glUniform1i(bitsLocation, 8);
            inputUnit = 0;
            inputFormat = GLES31.GL_RGBA8;
        }

        // Bind the textures as image variables.
        GLES31.glBindImageTexture(inputUnit, sourceTexture, 0, false, 0, GLES31.GL_READ_ONLY, inputFormat);
        // Indicate that the buffer contents will be overwritten.
        GLES31.glBindImageTexture(2, destTexture, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA16F);

        // Set the number of work groups. Round up in the event that the
        // dest width/height isn't a multiple of the local group size.
        int localGroupSizeX = 16;
        // Must equal local_size_x and local_size_y in the shader. For example, a 100x50
        // destination needs (100+15)/16 = 7 by (50+7)/8 = 7 groups, and the extra invocations past
        // the edge still run.
        int localGroupSizeY = 8;
        int numGroupsX = (destWidth + localGroupSizeX - 1) / localGroupSizeX;
        int numGroupsY = (destHeight + localGroupSizeY - 1) / localGroupSizeY;
        // Hands the counts to the base class. This method itself issues no dispatch.
        setGroupSize(numGroupsX, numGroupsY);
    }

    public BoxFilterProgram() {
        // Each invocation maps the centre of its destination pixel into source space as (id + 0.5)
        // * boxSize - 0.5. It then blends the four neighbouring texels by the fractional part of
        // that position. With boxSize 2, id 0 maps to 0.5, so texels 0 and 1 are mixed half and
        // half, and id 3 maps to 6.5.
        super(("#version 310 es\n" +
                "precision highp float;\n" +
                "precision highp int;\n" +
                "precision highp image2D;\n" +
                "layout (local_size_x = 16, local_size_y = 8, local_size_z = 1) in;\n" +
                "layout(rgba8, binding = 0) readonly uniform image2D inputImage8;\n" +
                "layout(rgba16f, binding = 1) readonly uniform image2D inputImage16;\n" +
                "layout(rgba16f, binding = 2) writeonly uniform image2D outputImage;\n" +
                "uniform vec2 boxSize;\n" +
                "uniform int bits;\n" +
                "void main()\n" +
                "{\n" +
                "    ivec2 id = ivec2(gl_GlobalInvocationID.xy);\n" +
                "    vec4 outPix = vec4(0, 0, 0, 0);\n" +
                "    vec2 idf = vec2(id);\n" +
                "    vec2 coord = vec2(idf.x * boxSize.x + 0.5 * boxSize.x - 0.5, idf.y * boxSize.y + 0.5 * boxSize.y - 0.5);\n" +
                "    vec2 posFloor = floor(coord);\n" +     // Largest integer not greater than coord.
                "    vec2 posFract = coord - posFloor; \n" + // Fractional part of coord.
                "    ivec2 posFloorI = ivec2(posFloor); \n" +
                "     vec4 a, b; \n" +
                "     if (bits == 16) { \n" +
                "        a = mix(imageLoad(inputImage16, posFloorI + ivec2(0, 0)), imageLoad(inputImage16, posFloorI + ivec2(1, 0)), posFract.x);\n" +
                "        b = mix(imageLoad(inputImage16, posFloorI + ivec2(0, 1)), imageLoad(inputImage16, posFloorI + ivec2(1, 1)), posFract.x);\n" +
                "    } else {\n" +
                "        a = mix(imageLoad(inputImage8, posFloorI + ivec2(0, 0)), imageLoad(inputImage8, posFloorI + ivec2(1, 0)), posFract.x);\n" +
                "        b = mix(imageLoad(inputImage8, posFloorI + ivec2(0, 1)), imageLoad(inputImage8, posFloorI + ivec2(1, 1)), posFract.x);\n" +
                "    }\n" +
                "    outPix = mix(a, b, posFract.y); \n" +
                "    imageStore(outputImage, id, outPix); \n" +
                "}\n"));
    }
}
