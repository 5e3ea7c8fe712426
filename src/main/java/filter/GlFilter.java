package filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import render.GlUtils;

/**
 * One GL pass: its program is built when the filter is made (on the GL thread, with a current context),
 * draws a texture over a quad, and may own an offscreen framebuffer that RenderState sizes.
 */
public class GlFilter {
    public int program;
    public boolean initialized;
    public boolean enabled = true;
    public int[] framebuffers;
    public int[] frameTextures;
    public int frameWidth;
    public int frameHeight;
    public int outputWidth;
    public int outputHeight;
    /** Run once each, after the program is in use and before the next draw. */
    public final LinkedList<Runnable> drawTasks = new LinkedList<>();
    public final int textureTarget;

    public GlFilter(String vertexShader, String fragmentShader) {
        this(vertexShader, fragmentShader, 3553);
    }

    public GlFilter(String vertexShader, String fragmentShader, int textureTarget) {
        this.textureTarget = textureTarget;
        this.program = GlUtils.createProgram(vertexShader, fragmentShader);
        this.initialized = this.program != 0;
    }

    /** Sets the pass's own uniforms before it draws (none here). */
    protected void setUniforms() {
    }

    public final void drawTexture(int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int textureCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(textureCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputTexture"), 0);
        setUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoord);
        GLES20.glBindTexture(textureTarget, 0);
    }

    public final void destroyFrameBuffer() {
        if (frameTextures != null) {
            GLES20.glDeleteTextures(1, frameTextures, 0);
            frameTextures = null;
        }
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffers = null;
        }
        frameWidth = -1;
        frameHeight = -1;
    }
}
