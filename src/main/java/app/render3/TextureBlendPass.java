/*
 * Blends a texture uploaded from a bitmap with the current contents of a framebuffer and draws the
 * result back into that framebuffer. drawBlend takes a separate texture from
 * cloneFramebufferTexture, binds it and the uploaded texture to units 0 and 1 in the order
 * swapVgFac picks, and draws a triangle strip with OpacityBlendProgram at mAlpha. The program is
 * created lazily on the first valid draw, so drawBlend must run with the GL context current.
 * uploadBitmap must come first so eVideoTextureId is positive.
 */
package app.render3;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import render.GlUtils;
import app.util3.Logger2;

public final class TextureBlendPass extends GlRenderer {
    public OpacityBlendProgram eShaderProgram;

    public int eVideoTextureId = 0;

    public boolean initialized = false;

    public float mAlpha = 1.0f;

    public boolean eExternalOES = true;

    public TextureBlendPass(boolean isExternalOES) {
        this.eExternalOES = isExternalOES;
    }

    public final void drawBlend(int src_fbo, int textureWidth, int textureHeight, boolean swapVgFac) {
        // A texture id of 0 means nothing has been uploaded; that, a non-positive size or a
        // negative fbo skips drawing and only logs.
        if (src_fbo >= 0 && eVideoTextureId > 0 && textureWidth > 0 && textureHeight > 0) {
            if (!initialized) {
                eShaderProgram = new OpacityBlendProgram(eExternalOES);
                initialized = true;
            }
            GLES20.glDisable(GLES20.GL_BLEND);
            // The draw samples this separate texture rather than the target framebuffer, and the
            // texture is deleted at the end of the pass.
            int textureBackup = GlRenderer.cloneFramebufferTexture(src_fbo, textureWidth, textureHeight);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // swapVgFac only swaps units: false puts the uploaded texture on unit 0 and the
            // framebuffer texture on unit 1, true the reverse.
            if (swapVgFac) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureBackup);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, eVideoTextureId);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, eVideoTextureId);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureBackup);
            }
            this.vertexBuffer.position(0);
            GLES20.glEnableVertexAttribArray(eShaderProgram.getPositionLocation());
            GlUtils.checkGlError("glEnableVertexAttribArray");
            GLES20.glVertexAttribPointer(
                eShaderProgram.getPositionLocation(),
                2,
                GLES20.GL_FLOAT,
                false,
                this.stride,
                this.vertexBuffer
            );
            GlUtils.checkGlError("glVertexAttribPointer");
            this.texCoordBuffer.position(0);
            GLES20.glEnableVertexAttribArray(eShaderProgram.texCoordLocation);
            GlUtils.checkGlError("glEnableVertexAttribArray");
            // Texture coordinates are packed 2-float pairs with an 8-byte stride, while positions
            // use the renderer's stride field.
            GLES20.glVertexAttribPointer(
                eShaderProgram.texCoordLocation,
                2,
                GLES20.GL_FLOAT,
                false,
                8,
                this.texCoordBuffer
            );
            GlUtils.checkGlError("glVertexAttribPointer");
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, src_fbo);
            GLES20.glViewport(0, 0, textureWidth, textureHeight);
            eShaderProgram.use();
            eShaderProgram.setOpacity(mAlpha);
            GLES20.glDrawArrays(
                GLES20.GL_TRIANGLE_STRIP,
                0,
                this.vertexCount
            );
            GlUtils.checkGlError("glDrawArrays");
            // Resetting texture, program and framebuffer bindings leaves later passes starting
            // from the default framebuffer with no program.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDisableVertexAttribArray(eShaderProgram.getPositionLocation());
            GLES20.glDisableVertexAttribArray(eShaderProgram.texCoordLocation);
            GlUtils.deleteTexture(textureBackup);
        } else {
            StringBuilder builder = new StringBuilder("Something invalid, fboId: ").append(src_fbo).append(" texId: ");
            builder.append(eVideoTextureId).append(" width: ").append(textureWidth).append(" height: ");
            Logger2.error(builder.append(textureHeight).toString());
        }
    }

    public final void uploadBitmap(Bitmap bitmap) {
        // The previous texture is deleted before the new one is loaded, so only one uploaded
        // texture is held at a time.
        GlUtils.deleteTexture(this.eVideoTextureId);
        this.eVideoTextureId = GlUtils.loadTexture(bitmap);
    }
}
