/*
 * Draws the color texture of an offscreen framebuffer onto a render target with alpha blending,
 * using a mirror/fade program whose fade uniform follows the configured opacity. The constructor
 * allocates that framebuffer at the config's size. render samples from it, or from an externally
 * set framebuffer, and composites through an orthographic projection combined with the config's
 * matrix. release deletes the framebuffer. render leaves blending disabled and no program bound
 * when it returns.
 */
package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.util.regex.Pattern;

import app.util3.Logger2;
import render.GlUtils;
import logutil.LogUtil;
import target.RenderTarget;
import video.render.RenderOwner;

public final class FadeRenderPass extends GlRenderer {
    public final float[] transformMatrix = new float[16];
    public final Transform2D config;
    public final MirrorFadeProgram blendProgram;
    public final int framebufferId;
    public int targetFramebuffer = 0;
    public final float baseOpacity = 1f;
    public final float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];

    @Override
    public void render(final RenderTarget target, final RenderOwner owner) {
        final int width = target.getWidth();
        final int height = target.getHeight();
        if (!hasSize(width, height)) {
            LogUtil.logInvalidSize(width, height, "width and height should not null, but width is :", "\t height is: ");
            return;
        }
        // A non-zero targetFramebuffer overrides the pass's own framebuffer as the source; 0 means
        // use framebufferId.
        int imgFbo = targetFramebuffer;
        if(imgFbo==0) imgFbo=framebufferId;
        System.currentTimeMillis();
        GLES20.glViewport(0, 0, width, height);
        // Orthographic projection in target pixels with the origin at bottom-left, so positions
        // produced by the config's matrix are expected in target pixel units.
        Matrix.orthoM(projectionMatrix, 0, 0, width, 0, height, -1, 1);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix,0,config.getMatrix(),0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, imgFbo);
        int[] textures = new int[1];
        // Reads the texture id attached as color 0 of the source framebuffer; that texture is the
        // one sampled below.
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, textures, 0);
        int blurTextureId = textures[0];
        Pattern logPattern = Logger2.PATTERN;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.framebufferId);
        final MirrorFadeProgram program = blendProgram;
        program.use();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blurTextureId);
        ((Buffer) vertexBuffer).position(0);
        GLES20.glEnableVertexAttribArray(program.positionLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(program.positionLocation,2, GLES20.GL_FLOAT,false, stride,vertexBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");
        ((Buffer) texCoordBuffer).position(0);
        GLES20.glEnableVertexAttribArray(program.texCoordLocation);
        GlUtils.checkGlError("glEnableVertexAttribArray");
        // Texture coordinates are tightly packed pairs of floats, hence a stride of 8 bytes.
        GLES20.glVertexAttribPointer(program.texCoordLocation,2, GLES20.GL_FLOAT,false, 8,texCoordBuffer);
        GlUtils.checkGlError("glVertexAttribPointer");
        program.setMatrices(mvpMatrix, transformMatrix);
        int mirrorWeightLocation = program.getUniformLocation("mirrorWeight");
        GLES20.glUniform1f(mirrorWeightLocation, 0f);
        int fadeAmountLocation = program.getUniformLocation("fadeAmount");
        // fadeAmount is the opacity shortfall: with config.alpha 0.25 it is 1 - 0.25 = 0.75, and
        // at alpha 1 it is 0.
        GLES20.glUniform1f(fadeAmountLocation, baseOpacity-config.alpha);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtils.checkGlError("glDrawArrays");
        System.currentTimeMillis();
        // Resets attributes, texture, blend and program so the next pass does not inherit this
        // pass's GL state.
        GLES20.glDisableVertexAttribArray(program.positionLocation);
        GLES20.glDisableVertexAttribArray(program.texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,0);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glUseProgram(0);
    }

    public FadeRenderPass(final Transform2D config) {
        this.blendProgram = new MirrorFadeProgram();
        this.config = config;
        int i;
        // Half-float storage when config.ready is set, 8 bits per channel otherwise.
        if(this.config.ready) i = GLES30.GL_RGBA16F;
        else i = GLES30.GL_RGBA8;
        this.framebufferId = GlUtils.createFramebuffer(config.width, config.height, i);
        android.opengl.Matrix.setIdentityM(this.transformMatrix, 0);
    }

    public void release() {
        Logger2.info(".....release......");
        setRect(0, 0, 1, 1);
        GlUtils.deleteFramebuffer(this.framebufferId);
    }
}
