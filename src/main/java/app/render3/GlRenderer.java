package app.render3;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import render.GlUtils;
import guard.ActionGuard;
import target.RenderTarget;
import video.render.RenderOwner;

import java.nio.FloatBuffer;

/**
 * A full-screen quad in clip space: 4 vertices of 2 floats each, 8 bytes apart.
 */
public class GlRenderer {

    public final int vertexCount = 4;
    public final int stride = 8;
    public final FloatBuffer vertexBuffer;
    /**
     * texCoords and flippedTexCoords start with the same values. Only flippedTexCoords is
     * rewritten by setRect.
     */
    public float[] texCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public final float[] flippedTexCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public FloatBuffer texCoordBuffer;
    public final ActionGuard nullGuard;

    public GlRenderer() {
        final float[] vertices = {
                -1.0f, -1.0f,
                1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, 1.0f
        };
        this.vertexBuffer = GlUtils.toFloatBuffer(vertices);
        this.texCoordBuffer = GlUtils.toFloatBuffer(this.texCoords);
        this.nullGuard = new ActionGuard();
    }

    /**
     * Attaches a new, cleared texture with the same internal format as the framebuffer's current
     * color attachment. Returns the id of the previous attachment, which is no longer attached.
     * The framebuffer is left unbound. Uses ES 3.0 and 3.1 calls.
     */
    public static int cloneFramebufferTexture(int framebufferId, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        int[] textureId = new int[1];
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, textureId, 0);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
        int[] internalFormat = new int[1];
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_INTERNAL_FORMAT, internalFormat, 0);

        int[] clonedTextureId = new int[1];
        GLES20.glGenTextures(1, clonedTextureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, clonedTextureId[0]);
        // Immutable storage with one mip level, width x height.
        GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, internalFormat[0], width, height);

        // Clamp to edge and linear filtering on both axes.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, clonedTextureId[0], 0);
        // Fills the new attachment with the current clear color.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return textureId[0];
    }

    /**
     * Sets texture coords for the rectangle (x1,y1)-(x2,y2) in strip order. For example,
     * setRect(0, 0, 0.5, 1) samples only the left half. Each call allocates a new buffer.
     */
    public final void setRect(float x1, float y1, float x2, float y2) {
        float[] coords = this.flippedTexCoords;
        coords[0] = x1;
        coords[1] = y1;
        coords[2] = x2;
        coords[3] = y1;
        coords[4] = x1;
        coords[5] = y2;
        coords[6] = x2;
        coords[7] = y2;
        this.texCoordBuffer = GlUtils.toFloatBuffer(coords);
    }

    /** Draws this pass into target for owner; a pass that draws overrides it. */
    public void render(RenderTarget target, RenderOwner owner) {
    }

    /**
     * True only when both values are non-zero; negative values count as sized.
     */
    public final boolean hasSize(int width, int height) {
        this.nullGuard.getClass();
        return width != 0 && height != 0;
    }
}
