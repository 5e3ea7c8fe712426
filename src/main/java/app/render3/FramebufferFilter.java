/*
 * Draws a grain pass (mode 0) or a vignette pass (mode 1) over the framebuffer of the previous
 * effect, in place. The constructor builds the matching shader program. setOpacity stores the
 * strength, drawFrame binds the target, feeds the attributes and uniforms and draws, and release
 * frees the program. drawFrame must not follow release, because it dereferences the program.
 */
package app.render3;

import android.opengl.GLES20;

import app.render3.SurfaceTextureRenderer;
import app.gl.ShaderProgram;
import render.GlUtils;
import logutil.LogUtil;

public final class FramebufferFilter extends GlRenderer {
    public final int mode;
    public float opacity = 0.0f;
    public int textureId;
    public int framebufferId;
    public ShaderProgram program;
    /**
     * The framebufferId given here is replaced in each drawFrame by the previous effect's
     * framebuffer.
     */
    public FramebufferFilter(int framebufferId,int  mode) {
        switch (mode) {
            default:
                this.mode = mode;
                this.opacity = 0.0f;
                this.framebufferId = framebufferId;
                program = new GrainFilter();

                ((GrainFilter)program).use();

                ((GrainFilter)program).applyGrainDefaults();

                GLES20.glUseProgram(0);
                return;
            case 1:
                this.mode = mode;
                this.framebufferId = framebufferId;
                program = new VignetteFilter();
        }
    }
    public final void setOpacity(float value) {
        switch (mode) {
            default:
                // Mode 0 stores the clamped value as it is, while mode 1 halves it. Example: 1.5
                // becomes 1.0 in mode 0 and 0.5 in mode 1, and -0.2 becomes 0 in both.
                if(value < 0){
                    value = 0;
                }else if(value > 1){
                    value = 1;
                }
                value /= 2.0f;
                this.opacity = value;
                return;
            case 0:
                if(value < 0){
                    value = 0;
                }else if(value > 1){
                    value = 1;
                }
                this.opacity= value;
                return;
        }
    }
    public final void drawFrame(
            int width,
            int height,
            SurfaceTextureRenderer previousEffect) {
        switch (mode) {
            case 0:
                if (!this.hasSize(width, height)) {
                    LogUtil.logInvalidSize(
                            width, height, "width and height should not null, but width is :", "\t height is: ");
                    return;
                }

                // A framebuffer id of 0 from the previous effect means there is nothing to draw
                // over, so the pass is skipped.
                this.framebufferId = previousEffect.framebufferId;
                if (framebufferId == 0) return;

                // A new input texture is obtained on each draw and deleted at the end of the draw.
                textureId = cloneFramebufferTexture(framebufferId, width, height);


                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
                GLES20.glViewport(0, 0, width, height);


                ((GrainFilter)program).use();

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                // Each vertex takes two floats from the inherited position and texture-coordinate
                // buffers, using the inherited stride.
                GLES20.glVertexAttribPointer(((GrainFilter)program).positionLoc, 2, GLES20.GL_FLOAT, false, stride, this.vertexBuffer);
                GLES20.glEnableVertexAttribArray(((GrainFilter)program).positionLoc);

                GLES20.glVertexAttribPointer(((GrainFilter)program).texCoordLoc, 2, GLES20.GL_FLOAT, false, stride, this.texCoordBuffer);
                GLES20.glEnableVertexAttribArray(((GrainFilter)program).texCoordLoc);

                // Until setOpacity is called, opacity is 0.
                GLES20.glUniform1f(((GrainFilter)program).grainPowerLoc, this.opacity);
                // The resolution is passed as floats in pixels.
                GLES20.glUniform1f(((GrainFilter)program).resolutionXLoc, width);
                GlUtils.checkGlError("glUniform1f");
                GLES20.glUniform1f(((GrainFilter)program).resolutionYLoc, height);
                GlUtils.checkGlError("glUniform1f");

                ((GrainFilter)program).applyGrainDefaults();


                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount);


                // Everything is unbound afterwards, so that later passes start from default GL
                // state.
                GLES20.glDisableVertexAttribArray(((GrainFilter)program).positionLoc);
                GLES20.glDisableVertexAttribArray(((GrainFilter)program).texCoordLoc);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glUseProgram(0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

                return;
            default:
                if (!this.hasSize(width, height)) {
                    LogUtil.logInvalidSize(
                            width, height, "width and height should not null, but width is :", "\t height is: ");
                    return;
                }

                this.framebufferId = previousEffect.framebufferId;
                if (framebufferId == 0) return;

                textureId = cloneFramebufferTexture(framebufferId, width, height);

                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
                GLES20.glViewport(0, 0, width, height);

                ((VignetteFilter)program).use();

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glVertexAttribPointer(((VignetteFilter)program).positionLoc, 2, GLES20.GL_FLOAT, false, stride, this.vertexBuffer);
                GLES20.glEnableVertexAttribArray(((VignetteFilter)program).positionLoc);
                GLES20.glVertexAttribPointer(((VignetteFilter)program).textureCoordLoc, 2, GLES20.GL_FLOAT, false, stride, this.texCoordBuffer);
                GLES20.glEnableVertexAttribArray(((VignetteFilter)program).textureCoordLoc);

                GLES20.glUniform1f(((VignetteFilter)program).intensityLoc, this.opacity);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount);

                GLES20.glDisableVertexAttribArray(((VignetteFilter)program).positionLoc);
                GLES20.glDisableVertexAttribArray(((VignetteFilter)program).textureCoordLoc);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glUseProgram(0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);

                return;
        }
    }
    public final void release() {
        switch (mode) {
            case 0:
                ((GrainFilter)program).release();
                program = null;
                return;
            default:
                ((VignetteFilter) program).release();
                // 重置相关参数
                this.program = null;
                return;
        }
    }
}
