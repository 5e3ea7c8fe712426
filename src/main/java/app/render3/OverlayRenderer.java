/*
 * Draws an overlay bitmap as a textured triangle strip with a MirrorFadeProgram. drawFrame uploads
 * the bitmap to a texture held in the OverlayProperty, creating the texture on first use and
 * refreshing its pixels while textureVersion is nonzero. It then draws that texture into this
 * renderer's framebuffer at the output size. drawToFramebuffer takes that framebuffer's content
 * and draws it into another framebuffer, turned by the overlay's axis settings. releaseTexture
 * frees the overlay texture so the next frame loads it again.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.Matrix;

import render.GlUtils;
import logutil.LogUtil;
import app.util3.Logger2;

public final class OverlayRenderer
        extends GlRenderer {

    public final OverlayProperty overlayProperty;

    public final MirrorFadeProgram renderProgram;

    /**
     * Column-major, as android.opengl.Matrix uses: it maps (x, y) to (x, 1 - y), flipping a 0..1
     * coordinate vertically, so y = 0.25 becomes 0.75.
     */
    public final float[] flipMatrix = new float[]{
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f};

    public final float[] mvpMatrix = new float[16];

    public final float[] rotationMatrix = new float[16];

    public final float[] transformMatrix = new float[16];

    public int fboId = 0;

    public int outputWidth = 0;

    public int outputHeight = 0;

    public OverlayRenderer(int fboId, int outputWidth, int outputHeight, OverlayProperty overlayProperty) {
        this.overlayProperty = overlayProperty;
        renderProgram = new MirrorFadeProgram();
        this.fboId = fboId;
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public final void drawFrame(int width, int height) {
        // width and height only gate the draw; the viewport below uses outputWidth and
        // outputHeight.
        if (!hasSize(width, height)) {
            LogUtil.logInvalidSize(width, height,"width and height should not null, but width is :",
                    "\t height is: ");
            return;
        }

        if (overlayProperty.bitmap == null || overlayProperty.bitmap.isRecycled()) {
            Logger2.warn( "Invalid bitmap!");
            return;
        }
        // A zero id means there is no texture yet, as after releaseTexture, so the whole bitmap is
        // loaded into a new one.
        if (overlayProperty.textureId == 0) {
            overlayProperty.textureId = GlUtils.loadTexture(overlayProperty.bitmap);
            LogUtil.newBuilder("create overlayProperty.texId :")
                    .append(overlayProperty.textureId);
        } else {
            // update texture
            if (overlayProperty.textureVersion != 0 ) {
                if (overlayProperty.bitmap.isRecycled()) {
                    Logger2.warn( "Invalid bitmap!");
                } else {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayProperty.textureId);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR);
                    System.currentTimeMillis();
                    android.opengl.GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, overlayProperty.bitmap,
                            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
                    GlUtils.checkGlError("loadImageTexture");
                    System.currentTimeMillis();
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                }

                overlayProperty.textureId = overlayProperty.textureId;
            }
        }

        LogUtil.newBuilder("onDrawFrame: texid: ").append(overlayProperty.textureId)
                .append(" fboid: ").append(fboId);

        // bind fbo
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
        GLES20.glViewport(0, 0, outputWidth, outputHeight);

        // draw texture
        renderProgram.use();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayProperty.textureId);

        vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(renderProgram.positionLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(renderProgram.positionLocation, 2,
                GLES20.GL_FLOAT, false, stride, vertexBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");

        // update transformMatrix
        if (overlayProperty.matrixDirty && fboId != 0) {
            updateMatrices(overlayProperty.flipMatrix, overlayProperty.mvpMatrix,
                    overlayProperty.rotationMatrix, overlayProperty.transformMatrix);
            overlayProperty.matrixDirty = false;
        }

        texCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(renderProgram.texCoordLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        // Texture coordinates are two tightly packed floats, 8 bytes per vertex, while positions
        // use the inherited stride.
        GLES20.glVertexAttribPointer(renderProgram.texCoordLocation, 2,
                GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");

        // set matrix
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
        renderProgram.setMatrices(transformMatrix, flipMatrix);

        // The uniform is looked up by name on each call and set to 0 before vertexCount strip
        // vertices are drawn.
        GLES20.glUniform1f(renderProgram.getUniformLocation("mirrorWeight"), 0f);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtils.checkGlError("glDrawArrays");

        // Attributes, texture, program and framebuffer are reset, so later GL code starts from
        // default bindings.
        GLES20.glDisableVertexAttribArray(renderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(renderProgram.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final void drawToFramebuffer(int width, int height, int framebufferId) {
        if (!hasSize(width, height)) {
            Logger2.error( "width and height should not null, but " +
                    "width is :" + width + "\t height is: " + height);
            return;
        }
        // A texture id is taken from this renderer's framebuffer at output size; it is deleted at
        // the end of this method.
        int textureId = cloneFramebufferTexture(fboId, outputWidth, outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glViewport(0, 0, width, height);

        // draw texture
        renderProgram.use();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(renderProgram.positionLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(renderProgram.positionLocation, 2,
                GLES20.GL_FLOAT, false, stride, vertexBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");

        // update transformMatrix
        updateMatrices(overlayProperty.flipMatrix, overlayProperty.mvpMatrix,
                overlayProperty.rotationMatrix, overlayProperty.transformMatrix);

        // Unlike drawFrame, this method copies the overlay matrices above on every call, without
        // checking or clearing matrixDirty.
        texCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(renderProgram.texCoordLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(renderProgram.texCoordLocation, 2,
                GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");

        // set matrix
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
        // Axis (0, 0) draws with identity matrices and no flip. (1, 1) turns 180 degrees about z,
        // so (x, y) becomes (-x, -y). Any other axis turns 180 degrees about (axisX, axisY, 0), so
        // (1, 0) maps (x, y) to (x, -y).
        float tcX = overlayProperty.axisX;
        float tcY = overlayProperty.axisY;
        if (tcX == 0 && tcY == 0) {
            renderProgram.setMatrices(transformMatrix, transformMatrix);
        } else {
            if (tcX == 1 && tcY == 1) {
                Matrix.setIdentityM(rotationMatrix, 0);
                Matrix.rotateM(rotationMatrix, 0, 180, 0.0f, 0.0f, 1.0f);
            } else {
                Matrix.setIdentityM(rotationMatrix, 0);
                Matrix.rotateM(rotationMatrix, 0, 180, tcX, tcY, 0.0f);
            }
            // rotationMatrix holds the turn just built, replacing what updateMatrices copied into
            // it.
            renderProgram.setMatrices(rotationMatrix, transformMatrix);
        }

        GLES20.glUniform1f(renderProgram.getUniformLocation("mirrorWeight"), 0f);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtils.checkGlError("glDrawArrays");

        GLES20.glDisableVertexAttribArray(renderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(renderProgram.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // The texture from cloneFramebufferTexture is deleted after the draw, so each call frees
        // what it took.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /** Takes the overlay's matrices over into this renderer's own. */
    public final void updateMatrices(float[] flip, float[] mvp, float[] rotation, float[] transform) {
        // Each array must hold at least 16 floats, or arraycopy throws IndexOutOfBoundsException;
        // the values are copied, so later changes to the sources do not show here.
        System.arraycopy(flip, 0, flipMatrix, 0, 16);
        System.arraycopy(mvp, 0, mvpMatrix, 0, 16);
        System.arraycopy(rotation, 0, rotationMatrix, 0, 16);
        System.arraycopy(transform, 0, transformMatrix, 0, 16);
    }

    public final void releaseTexture() {
        if (overlayProperty.textureId == 0) {
            Logger2.error(" texture not ready now");
            return;
        }
        int[] texture = new int[]{overlayProperty.textureId};
        LogUtil.appendInt(LogUtil.newBuilder("release texture:"), texture[0]);
        if (texture[0] != 0) {
            GLES20.glDeleteTextures(1, texture, 0);
        }
        // A zero id makes the next drawFrame load the bitmap into a new texture.
        overlayProperty.textureId = 0;
    }
}
