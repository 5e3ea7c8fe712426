package ai.detect;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.util3.Logger2;
import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class BitmapDrawer {
    public final int vertexCount = 4;
    public final int vertexStride = 8;
    public final FloatBuffer vertexBuffer = FaceDetector.toFloatBuffer(new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f});
    public float[] texCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public FloatBuffer texBuffer = FaceDetector.toFloatBuffer(this.texCoords);
    public final float[] mvpMatrix = new float[16];
    public final float[] texMatrix = new float[16];
    public ShaderProgram program;

    public final void drawBitmap(Bitmap bitmap, int i, int i2) {
        int[] iArr = new int[1];
        if (!bitmap.isRecycled()) {
            GLES20.glGenTextures(1, iArr, 0);
            FaceDetector.checkGlError("glGenTexture");
            GLES20.glBindTexture(3553, iArr[0]);
            GLES20.glTexParameterf(3553, 10241, 9728.0f);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        }
        int i3 = iArr[0];
        if (i3 == 0) {
            Logger2.warn("drawBitmap invalid texture");
            return;
        }
        GLES20.glUseProgram(this.program.program);
        ShaderProgram shaderProgram = this.program;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i3);
        FaceDetector.checkGlError("glBindTexture");
        GLES20.glUniform1i(GLES20.glGetUniformLocation(shaderProgram.program, "sTexture"), 0);
        FaceDetector.checkGlError("glUniform1i");
        GLES20.glViewport(0, 0, i, i2);
        ((Buffer) this.vertexBuffer).position(0);
        GLES20.glEnableVertexAttribArray(this.program.positionLocation);
        FaceDetector.checkGlError("drawBitmap glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.program.positionLocation, 2, 5126, false, this.vertexStride, (Buffer) this.vertexBuffer);
        FaceDetector.checkGlError("drawBitmap glVertexAttribPointer");
        ((Buffer) this.texBuffer).position(0);
        GLES20.glEnableVertexAttribArray(this.program.texCoordLocation);
        FaceDetector.checkGlError("drawBitmap glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.program.texCoordLocation, 2, 5126, false, 8, (Buffer) this.texBuffer);
        FaceDetector.checkGlError("drawBitmap glVertexAttribPointer");
        ShaderProgram shaderProgram2 = this.program;
        GLES20.glUniformMatrix4fv(shaderProgram2.mvpLocation, 1, false, this.mvpMatrix, 0);
        FaceDetector.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(shaderProgram2.texMatrixLocation, 1, false, this.texMatrix, 0);
        FaceDetector.checkGlError("glUniformMatrix4fv");
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program.program, "mirrorWeight"), 0.0f);
        FaceDetector.checkGlError("glUniform1f");
        GLES20.glUniform1f(GLES20.glGetUniformLocation(this.program.program, "fadeAmount"), 0.0f);
        FaceDetector.checkGlError("glUniform1f");
        GLES20.glDrawArrays(5, 0, this.vertexCount);
        FaceDetector.checkGlError("drawBitmap glDrawArrays");
        GLES20.glDisableVertexAttribArray(this.program.positionLocation);
        GLES20.glDisableVertexAttribArray(this.program.texCoordLocation);
        GLES20.glBindTexture(3553, 0);
        GLES20.glUseProgram(0);
        GLES20.glDeleteTextures(1, new int[]{i3}, 0);
        Logger2.warn("drawBitmap end");
    }
}
