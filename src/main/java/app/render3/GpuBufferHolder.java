/*
 * Creates and frees a set of GPU resources as one unit: four shader programs, plus a 16-byte
 * shader storage buffer and a 256x1 half-float RGBA texture kept in an ImageBuffers. The
 * constructor runs init at once, so the object has to be built on a thread with a current GL
 * context. release frees everything and clears initialized, and init can then build a new set.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import java.nio.ByteBuffer;

import render.GlUtils;

public final class GpuBufferHolder {

    public BoxFilterProgram textureHolder;

    public LuminanceStatsShader stateHolder;

    public MeanReduceProgram indexHolder;

    public LutGenerateProgram pixelHolder;

    public ImageBuffers vertexHolder;

    public int bufferSize;

    public int fboId = 0;

    public int width = 0;
    public int height = 0;

    public boolean initialized = false;

    public GpuBufferHolder() {
        init();
    }

    // 初始化所需资源
    public final void init() {
        bufferSize = 16;
        textureHolder = new BoxFilterProgram();
        stateHolder = new LuminanceStatsShader();
        indexHolder = new MeanReduceProgram();
        pixelHolder = new LutGenerateProgram();

        vertexHolder = new ImageBuffers();
        vertexHolder.bufferId = GlUtils.createBuffer(bufferSize);
        int bufferId = vertexHolder.bufferId;
        int size = bufferSize;
        // ByteBuffer.allocate returns zero-filled memory, so this upload clears all 16 bytes of
        // the storage buffer.
        ByteBuffer buffer = ByteBuffer.allocate(size);
        GLES20.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, bufferId);
        GLES20.glBufferSubData(GLES31.GL_SHADER_STORAGE_BUFFER, 0, size, buffer);
        GlUtils.checkGlError("glBufferSubData");
        // Unbinding leaves no storage buffer bound for later GL code.
        GLES20.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, 0);
        vertexHolder.textureId =
                GlUtils.createTexture(256, 1, GLES30.GL_RGBA16F);
        vertexHolder.textureSize = 256;
        initialized = true;
    }

    /**
     * 释放GPU资源
     */
    public final void release() {

        // Each resource is freed only when present, and its id or field is then reset, so a second
        // release call skips it.
        if (vertexHolder.bufferId != 0) {
            int[] bufferId = new int[] {vertexHolder.bufferId};
            if (vertexHolder.bufferId != 0) {
                GLES20.glDeleteBuffers(1, bufferId, 0);
            }
            vertexHolder.bufferId = 0;
        }
        if (vertexHolder.textureId > 0) {
            GlUtils.deleteTexture(vertexHolder.textureId);
            vertexHolder.textureId = 0;
        }
        if (fboId > 0) {
            GlUtils.deleteTexture(fboId);
            fboId = 0;
        }

        if (textureHolder != null) {
            textureHolder.release();
            textureHolder = null;
        }
        if (stateHolder != null) {
            stateHolder.release();
            stateHolder = null;
        }
        if (indexHolder != null) {
            indexHolder.release();
            indexHolder = null;
        }
        if (pixelHolder != null) {
            pixelHolder.release();
            pixelHolder = null;
        }

        initialized = false;
    }
}
