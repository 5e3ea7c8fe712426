/*
 * Draws a full-screen shader over the image in a framebuffer, with the result written back into
 * that same framebuffer. The constructor chooses the shader program from mode. setIntensity maps a
 * caller value into the range that mode's uniform expects. draw gets a temporary texture from
 * cloneFramebufferTexture, draws a triangle strip that samples it into the framebuffer, then
 * deletes it. release frees the program. Vertex buffers, stride and vertexCount come from
 * GlRenderer.
 */
package app.render3;

import android.opengl.GLES20;

import logutil.LogUtil;
import app.gl.ShaderProgram;
import app.util3.Logger2;

import java.util.regex.Pattern;

/**
 * mode must be 0 or 1. The constructor picks IntensityProgram for every mode but 1, while draw and
 * release cast to BrightenProgram for every mode but 0.
 */
public final class FilterEffect extends GlRenderer {

    /**
     * Fixed at construction. It decides the clamp range in setIntensity and which program type
     * draw and release cast to.
     */
    public final int mode;
    public float intensity = 0.0F;
    /**
     * Holds the temporary texture only during draw. It is deleted at the end of each draw, so the
     * id is stale between draws.
     */
    public int textureId;
    /**
     * Starts as the constructor's indexKind, but each draw overwrites it with frame.fboId.
     */
    public int frameBufferId;
    public ShaderProgram program;


    /**
     * Clamps amount and stores it as the uniform value. Mode 0 accepts -1 to 1 and divides by 4,
     * so 0.6 becomes 0.15 and -3 becomes -0.25. Every other mode accepts 0 to 1 unchanged, so 1.5
     * becomes 1.
     */
    public final void setIntensity(float amount) {
        switch (mode) {
            case 0: {
                if (amount < -1.0F) {
                    amount = -1.0F;
                } else if (amount > 1.0F) {
                    amount = 1.0F;
                }

                intensity = amount / 4.0F;
                break;
            }
            default: {
                if (amount < 0.0F) {
                    amount = 0.0F;
                } else if (amount > 1.0F) {
                    amount = 1.0F;
                }

                intensity = amount;
                break;
            }
        }
    }

    /**
     * Both branches run the same steps and differ only in the program type and its attribute field
     * names, so any change must be made in both.
     */
    public final void draw(int width, int height, FrameInfo frame) {
        int mode = this.mode;
        int i;
        switch (mode) {
            case 0: {
                // An invalid size is only logged, and nothing is drawn.
                if (!hasSize(width, height)) {
                    LogUtil.logInvalidSize(width, height, "width and height should not null, but width is :", "\t height is: ");
                    break;
                }
                i = frame.fboId;
                frameBufferId = i;
                // A frame whose fboId is 0 is skipped without drawing, and frameBufferId is left
                // at 0.
                if (i == 0) break;

                LogUtil.newBuilder("onDrawFrame@@@@111 mTexId:").append(textureId).append(" mFboId: ").append(frameBufferId);
                Pattern pattern = Logger2.pattern;
                // The texture returned here is what the shader samples while it draws into
                // frameBufferId.
                int texId = FilterEffect.cloneFramebufferTexture(frameBufferId, width, height);
                textureId = texId;
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
                GLES20.glViewport(0, 0, width, height);
                ((IntensityProgram) program).use();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
                // Each vertex uses 2 floats for position and 2 for texture coordinates, read from
                // GlRenderer's buffers with its stride.
                GLES20.glVertexAttribPointer(((IntensityProgram) program).positionLocation, 2, GLES20.GL_FLOAT, false, stride, vertexBuffer);
                GLES20.glEnableVertexAttribArray(((IntensityProgram) program).positionLocation);
                GLES20.glVertexAttribPointer(((IntensityProgram) program).texCoordLocation, 2, GLES20.GL_FLOAT, false, stride, texCoordBuffer);
                GLES20.glEnableVertexAttribArray(((IntensityProgram) program).texCoordLocation);
                GLES20.glUniform1f(((IntensityProgram) program).intensityLocation, intensity);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
                GLES20.glDisableVertexAttribArray(((IntensityProgram) program).positionLocation);
                GLES20.glDisableVertexAttribArray(((IntensityProgram) program).texCoordLocation);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                // Unbinds the program and the framebuffer so that later GL calls do not draw into
                // this framebuffer with this shader.
                GLES20.glUseProgram(0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                i = textureId;
                // A new texture is fetched and deleted on every draw, so no texture survives
                // between frames.
                GLES20.glDeleteTextures(1, new int[]{i}, 0);
                break;
            }
            // Same sequence as mode 0, using BrightenProgram's fields, including
            // textureCoordLocation.
            default: {
                if (!hasSize(width, height)) {
                    LogUtil.logInvalidSize(width, height, "width and height should not null, but width is :", "\t height is: ");
                    break;
                }
                i = frame.fboId;
                frameBufferId = i;
                if (i == 0) break;

                LogUtil.newBuilder("onDrawFrame@@@@111 mTexId:").append(textureId).append(" mFboId: ").append(frameBufferId);
                Pattern pattern = Logger2.pattern;
                int texId = FilterEffect.cloneFramebufferTexture(frameBufferId, width, height);
                textureId = texId;
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
                GLES20.glViewport(0, 0, width, height);
                ((BrightenProgram) program).use();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
                GLES20.glVertexAttribPointer(((BrightenProgram) program).positionLocation, 2, GLES20.GL_FLOAT, false, stride, vertexBuffer);
                GLES20.glEnableVertexAttribArray(((BrightenProgram) program).positionLocation);
                GLES20.glVertexAttribPointer(((BrightenProgram) program).textureCoordLocation, 2, GLES20.GL_FLOAT, false, stride, texCoordBuffer);
                GLES20.glEnableVertexAttribArray(((BrightenProgram) program).textureCoordLocation);
                GLES20.glUniform1f(((BrightenProgram) program).intensityLocation, intensity);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
                GLES20.glDisableVertexAttribArray(((BrightenProgram) program).positionLocation);
                GLES20.glDisableVertexAttribArray(((BrightenProgram) program).textureCoordLocation);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glUseProgram(0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                i = textureId;
                GLES20.glDeleteTextures(1, new int[]{i}, 0);
                break;
            }
        }
    }


    /**
     * index becomes mode and indexKind becomes the initial framebuffer id. Every index other than
     * 1 gets an IntensityProgram.
     */
    public FilterEffect(int indexKind, int index) {
        mode = index;
        if (index != 1) {
            intensity = 0.0F;
            frameBufferId = indexKind;
            program = new IntensityProgram();
        } else {
            frameBufferId = indexKind;
            program = new BrightenProgram();
        }
    }

    /**
     * Sets program to null after freeing it, so a later draw or a second release throws
     * NullPointerException on the cast call.
     */
    public final void release() {
        switch (mode) {
            case 0:
                IntensityProgram contrastProgram = (IntensityProgram) program;
                contrastProgram.release();
                program = null;
                break;
            default:
                ((BrightenProgram) program).release();
                program = null;
                break;
        }
    }
}
