/*
 * Uploads an Android Bitmap as a temporary GL texture and draws it as a full-viewport quad through
 * a MirrorFadeProgram, with the mirror and fade uniforms set to zero. Before drawing, the caller
 * must assign program and fill mvpMatrix and texMatrix, which start as all-zero arrays, while an
 * EGL context is current, as SkyTimeLapseTask does. The caller may also swap texCoords and
 * texBuffer to change orientation. Each drawBitmap call creates, binds, draws and deletes its own
 * texture, so no texture outlives a call.
 */
package ai.detect;

import render.GlUtils;
import app.render3.MirrorFadeProgram;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.util3.Logger2;
import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class BitmapDrawer {
    /**
     * Four vertices drawn as a triangle strip make the two triangles of the quad.
     */
    public final int vertexCount = 4;
    /**
     * Byte stride between vertices: two floats of four bytes each.
     */
    public final int vertexStride = 8;
    /**
     * Clip-space corners in strip order (bottom-left, bottom-right, top-left, top-right), so the
     * quad covers the whole viewport.
     */
    public final FloatBuffer vertexBuffer = GlUtils.toFloatBuffer(new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
    /**
     * Texture coordinates paired with the corners in the same order; replacing this array changes
     * nothing unless texBuffer is rebuilt from it, because drawBitmap reads only texBuffer.
     */
    public float[] texCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public FloatBuffer texBuffer = GlUtils.toFloatBuffer(this.texCoords);
    public final float[] mvpMatrix = new float[16];
    public final float[] texMatrix = new float[16];
    public MirrorFadeProgram program;

    public final void drawBitmap(Bitmap bitmap, int i, int i2) {
        int[] iArr = new int[1];
        // A recycled bitmap is not uploaded, so iArr[0] stays 0 and the check below logs a warning
        // and returns before any drawing.
        if (!bitmap.isRecycled()) {
            GLES20.glGenTextures(1, iArr, 0);
            GlUtils.checkGlError("glGenTexture");
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, iArr[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // Uploads mip level 0 using the bitmap's own format and size.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }
        int i3 = iArr[0];
        if (i3 == 0) {
            Logger2.warn("drawBitmap invalid texture");
            return;
        }
        GLES20.glUseProgram(this.program.programId);
        MirrorFadeProgram shaderProgram = this.program;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, i3);
        GlUtils.checkGlError("glBindTexture");
        GLES20.glUniform1i(GLES20.glGetUniformLocation(shaderProgram.programId, "sTexture"), 0);
        GlUtils.checkGlError("glUniform1i");
        // The viewport takes the passed size, so callers pass the bitmap's width and height to
        // fill the target with it.
        GLES20.glViewport(0, 0, i, i2);
        ((Buffer) this.vertexBuffer).position(0);
        GLES20.glEnableVertexAttribArray(this.program.positionLocation);
        GlUtils.checkGlError("drawBitmap glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.program.positionLocation, 2, GLES20.GL_FLOAT, false, this.vertexStride, (Buffer) this.vertexBuffer);
        GlUtils.checkGlError("drawBitmap glVertexAttribPointer");
        ((Buffer) this.texBuffer).position(0);
        GLES20.glEnableVertexAttribArray(this.program.texCoordLocation);
        GlUtils.checkGlError("drawBitmap glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.program.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, (Buffer) this.texBuffer);
        GlUtils.checkGlError("drawBitmap glVertexAttribPointer");
        MirrorFadeProgram shaderProgram2 = this.program;
        GLES20.glUniformMatrix4fv(shaderProgram2.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(shaderProgram2.texMatrixLocation, 1, false, this.texMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
        // These two uniform locations are looked up by name on every call, unlike the matrix
        // locations, which the program object already holds.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program.programId, "mirrorWeight"), 0.0f);
        GlUtils.checkGlError("glUniform1f");
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program.programId, "fadeAmount"), 0.0f);
        GlUtils.checkGlError("glUniform1f");
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount);
        GlUtils.checkGlError("drawBitmap glDrawArrays");
        // Unbinds the attributes, texture and program so later GL code starts with none of them
        // bound, then deletes the texture created above.
        GLES20.glDisableVertexAttribArray(this.program.positionLocation);
        GLES20.glDisableVertexAttribArray(this.program.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glDeleteTextures(1, new int[]{i3}, 0);
        Logger2.warn("drawBitmap end");
    }
}
