package app.render3;

import android.opengl.GLES31;
import app.gl.ShaderProgram;
import render.GlUtils;

/**
 * Image processing algorithm implemented using a compute shader.
 */
public class ComputeShader extends ShaderProgram {

    /**
     * These are work-group counts, not invocation counts, and default to a single group.
     */
    public int groupX = 1;
    public int groupY = 1;
    public int groupZ = 1;

    /**
     * constructor of ComputeShader
     *
     * @param frag frag is compute shader
     */
    public ComputeShader(String frag) {
        super(frag);
    }

    /**
     * set group size
     *
     * @param groupX groupX
     * @param groupY groupY
     */
    public final void setGroupSize(int groupX, int groupY) {
        this.groupX = groupX;
        this.groupY = groupY;
        // Z is reset to 1, so only 2D dispatches are set up here.
        this.groupZ = 1;
    }

    public final void dispatch() {
        GLES31.glDispatchCompute(groupX, groupY, groupZ);
        GlUtils.checkGlError("glDispatchCompute");
        // The barrier makes storage-buffer, buffer-read and image writes visible to later GL
        // commands. It does not block the CPU.
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT
                | GLES31.GL_BUFFER_UPDATE_BARRIER_BIT
                | GLES31.GL_SHADER_IMAGE_ACCESS_BARRIER_BIT); // Wait for compute result
    }
}
