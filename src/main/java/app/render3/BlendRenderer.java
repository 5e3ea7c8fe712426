/*
 * Draws one layer onto the frame already in a render target, combining the two with a GLSL blend
 * expression chosen by the layer's Transform2D. draw reads the layer texture from the color
 * attachment of the input framebuffer. It copies the target framebuffer into a temporary texture
 * that serves as the blend base. It then renders a quad into the target through the blend program,
 * using alpha blending and the layer matrix. The program is rebuilt whenever the transform's blend
 * mode differs from the one it was compiled for, and GL bindings are released at the end.
 */
package app.render3;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import target.RenderTarget;
import render.GlUtils;
import logutil.LogUtil;
import video.render.RenderOwner;
import app.gl.ShaderProgram;

/**
 * 处理layer之间的混合模式和透明度，并对每个layer做矩阵变换。
 */
public final class BlendRenderer extends GlRenderer {
    /**
     * Shared with the caller; its blend mode, alpha and matrix are read again on every draw.
     */
    public final Transform2D transform;
    public BlendProgram shaderProgram;
    public final float[] projectionMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    /**
     * Layer texture found on the input framebuffer; it is looked up again on each draw.
     */
    public int originalTexture;
    public int clonedTexture;
    /**
     * Blend mode that the current shaderProgram was compiled for.
     */
    public int blendMode;

    public BlendRenderer(final Transform2D transform) {
        blendMode = transform.blendModeIndex;
        shaderProgram = new BlendProgram(getBlendExpression(blendMode));
        this.transform = transform;
    }

    public final void draw(final RenderTarget input, final RenderOwner dispatcher) {
        final int inputWidth = input.getWidth();
        final int inputHeight = input.getHeight();
        final int inputFbo = input.framebufferId;

        // A missing size or a zero input framebuffer ends the draw before any GL state is changed.
        if (!hasSize(inputWidth, inputHeight)) {
           LogUtil.logInvalidSize(inputWidth,inputHeight,"width and height should not null, but width is :","\t height is: ");
            return;
        }
        if (inputFbo == 0) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,inputFbo);
        final int[] attachment = new int[1];
        // The texture attached as the first color attachment of the input framebuffer is the layer
        // drawn below.
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, attachment, 0);
        originalTexture = attachment[0];
        // The copy uses a 16-bit float format when colorMode is 1 and 8-bit RGBA otherwise.
        clonedTexture = GlUtils.createTexture(inputWidth, inputHeight, input.colorMode == 1 ? GLES30.GL_RGBA16F : GLES30.GL_RGBA8);
        //把之前内容拷贝到clonedtexture
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,input.targetFramebufferId);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,clonedTexture);
        // Copies from the framebuffer now bound, which is the target, so the shader sees the
        // target's contents before this draw as base. The target stays bound and receives the
        // draw.
        GLES20.glCopyTexSubImage2D(GLES20.GL_TEXTURE_2D,0,0,0,0,0,inputWidth,inputHeight);
        GLES20.glViewport(0, 0, inputWidth, inputHeight);
        final Transform2D transform = this.transform;
        //混合模式变化时重新生成program
        if (this.blendMode != transform.blendModeIndex) {
            // The blend expression is compiled into the program, so a mode change needs a new
            // program. The old one is deleted first so that programs do not pile up in GL.
            final ShaderProgram shaderProgram = this.shaderProgram;
            GLES20.glDeleteProgram((shaderProgram).programId);
            shaderProgram.programId = 0;
            this.blendMode = transform.blendModeIndex;
            this.shaderProgram = new BlendProgram(getBlendExpression(this.blendMode));
        }
        this.shaderProgram.use();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        this.shaderProgram.bindBaseTexture(this.clonedTexture);
        // layer纹理绑定到纹理单元0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, originalTexture);
        // The layer is sampled from unit 0 through mainTexLocation, while the base copy is bound
        // through bindBaseTexture.
        GLES20.glUniform1i(this.shaderProgram.mainTexLocation, 0);
        GLES20.glUniform1f(shaderProgram.alphaLocation, transform.alpha);
        // Pixel-space projection maps x from 0 to width and y from 0 to height into clip space, so
        // translations in the transform are in pixels. For example, with width 1920, x 960 lands
        // at clip x 0.
        Matrix.orthoM(projectionMatrix, 0, 0.0f, (float) inputWidth, 0.0f, (float) inputHeight, -1.0f, 1.0f);
        // The layer's transform matrix is applied to vertices first, then the projection.
        Matrix.multiplyMM(mvpMatrix, 0, this.projectionMatrix, 0, transform.getMatrix(), 0);
        GLES20.glUniformMatrix4fv(this.shaderProgram.mvpLocation, 1, false, this.mvpMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
        int aPositionHandle = this.shaderProgram.getAttributeLocation("aPosition");
        int aTextureHandle = this.shaderProgram.getAttributeLocation("aTextureCoord");
        GLES20.glVertexAttribPointer(aPositionHandle, 2, GLES20.GL_FLOAT, false, this.stride, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(aPositionHandle);
        GLES20.glVertexAttribPointer(aTextureHandle, 2, GLES20.GL_FLOAT, false, this.stride, this.texCoordBuffer);
        GLES20.glEnableVertexAttribArray(aTextureHandle);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.vertexCount);
        GlUtils.checkGlError("draw");
        GLES20.glDisableVertexAttribArray(aPositionHandle);
        GLES20.glDisableVertexAttribArray(aTextureHandle);
        // State is reset so later passes start unbound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES10.glActiveTexture(GLES10.GL_TEXTURE0);
        GLES20.glUseProgram(0);
        GLES20.glDisable(GLES20.GL_BLEND);
        // The copy is deleted after every draw, so each pass allocates a new one at the current
        // input size.
        GlUtils.deleteTexture(clonedTexture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Returns a GLSL expression over base, the target copy, and blend, the layer. The indices are
     * 1 lighten, 2 darken, 3 multiply, 4 screen, 5 overlay, 6 soft light, 7 hard light, 8 color
     * dodge, 9 color burn and 10 linear burn. Any other index, including 0, returns plain blend.
     * For example, multiply with base 0.5 and blend 0.4 gives 0.2.
     */
    public static String getBlendExpression(final int i) {
        switch (i) {
            case 1:
                return "max(blend, base)";
            case 2:
                return "min(blend, base)";
            case 3:
                return "(base * blend)";
            case 4:
                return "(1.0 - ((1.0 - base) * (1.0 - blend)))";
            case 5:
                return "(base < 0.5 ? (2.0 * base * blend) : (1.0 - 2.0 * (1.0 - base) * (1.0 - blend))) ";
            case 6:
                return "((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : (sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)))";
            case 7:
                return "(blend < 0.5 ? (2.0 * blend * base) : (1.0 - 2.0 * (1.0 - blend) * (1.0 - base))) ";
            case 8:
                return "((blend == 1.0) ? blend : min(base / (1.0 - blend), 1.0))";
            case 9:
                return "((blend == 0.0) ? blend : max((1.0 - ((1.0 - base) / blend)), 0.0))";
            case 10:
                return "max(base + blend - 1.0, 0.0)";
        }
        return "blend";
    }
}
