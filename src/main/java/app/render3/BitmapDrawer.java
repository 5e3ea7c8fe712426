package app.render3;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.util3.Logger2;
import render.GlUtils;

import java.nio.Buffer;

/**
 * Draws a Bitmap over the whole viewport using identity matrices, with no mirroring and no fade.
 */
public final class BitmapDrawer extends GlRenderer {

    public MirrorFadeProgram program;

    public final float[] mvpMatrix = new float[16];
    public final float[] texMatrix = new float[16];

    /**
     * Must run before drawBitmap, because program stays null until then.
     */
    public final void initialize() {
        this.program = new MirrorFadeProgram();
        Matrix.setIdentityM(this.mvpMatrix, 0);
        Matrix.setIdentityM(this.texMatrix, 0);
        
        // Vertically flipped texture coordinates
        this.texCoords = new float[]{
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f
        };
        this.texCoordBuffer = GlUtils.toFloatBuffer(this.texCoords);
    }

    public final void drawBitmap(Bitmap bitmap, int width, int height) {
        // A fresh texture is uploaded on every call and deleted at the end, so nothing is cached
        // between draws.
        int texId = GlUtils.loadTexture(bitmap);
        // 0 means no texture was created; the draw is skipped.
        if (texId == 0) {
            Logger2.log("drawBitmap invalid texture");
            return;
        }

        this.program.use();
        this.program.bindTexture("sTexture", 0, texId);

        GLES20.glViewport(0, 0, width, height);

        // GL reads from the buffer's current position, so both buffers are rewound before use.
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(this.program.positionLocation);
        GlUtils.checkGlError("drawBitmap glEnableVertexAttribArray");
        // 2 GL_FLOAT values per vertex with an 8-byte stride, i.e. 2 * 4 bytes.
        GLES20.glVertexAttribPointer(this.program.positionLocation, 2, GLES20.GL_FLOAT, false, this.stride, (Buffer) this.vertexBuffer);
        GlUtils.checkGlError("drawBitmap glVertexAttribPointer");

        this.texCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(this.program.texCoordLocation);
        GlUtils.checkGlError("drawBitmap glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.program.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, (Buffer) this.texCoordBuffer);
        GlUtils.checkGlError("drawBitmap glVertexAttribPointer");

        this.program.setMatrices(this.mvpMatrix, this.texMatrix);
        // Both are 0: mirroring needs mirrorWeight > 0.5, and fade scales the color by 1 -
        // fadeAmount.
        this.program.setUniform1f(0.0f, "mirrorWeight");
        this.program.setUniform1f(0.0f, "fadeAmount");

        // Four vertices as a GL_TRIANGLE_STRIP form the full quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount);
        GlUtils.checkGlError("drawBitmap glDrawArrays");

        // Leaves no arrays enabled and no texture or program bound for whatever draws next.
        GLES20.glDisableVertexAttribArray(this.program.positionLocation);
        GLES20.glDisableVertexAttribArray(this.program.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glDeleteTextures(1, new int[]{texId}, 0);

        Logger2.log("drawBitmap end");
    }
}
