package video.render;

import android.opengl.GLES20;
import android.opengl.GLES30;

import app.render3.FrameInfo;
import render.GlUtils;

/**
 * The render thread's frame: a texture the size of the current viewport, with a framebuffer the
 * editor draws each frame into (prepare hands it to the frame as fboId), then drawn onto the
 * current surface (render). colorMode is the texture's colour mode: -1 none, 0 SDR, 1 HDR.
 */
public final class TextureState {
    public int textureId;
    public int colorMode = -1;
    public int framebufferId;
    public int width;
    public int height;
    /** The render level and colour mode of the last frame cached for redrawing. */
    public int cachedLevel = -1;
    public boolean cachedHdr;

    /** Makes the texture match the viewport and the frame's colour mode; false when none can be made. */
    public boolean prepare(FrameInfo frame) {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        int mode = frame.hdrMode == 1 ? 1 : 0;
        if (textureId == 0 || viewport[2] != width || viewport[3] != height || mode != colorMode) {
            if (framebufferId != 0) {
                GlUtils.deleteFramebuffer(framebufferId);
            }
            width = viewport[2];
            height = viewport[3];
            colorMode = mode;
            framebufferId = width > 0 && height > 0
                    ? GlUtils.createFramebuffer(width, height, mode == 1 ? GLES30.GL_RGB10_A2 : GLES30.GL_RGBA8) : 0;
            textureId = framebufferId != 0 ? GlUtils.getFrameBufferTexture(framebufferId) : 0;
        }
        frame.fboId = framebufferId;
        return textureId != 0;
    }

    public void cacheFrame(FrameInfo frame, boolean hdr) {
        cachedLevel = frame.renderLevel;
        cachedHdr = hdr;
    }

    /** Copies the frame onto the current surface (framebuffer 0) at the viewport's size. */
    public void render(FrameInfo frame, boolean encode, boolean hdr) {
        if (!frame.prepared || framebufferId == 0) {
            return;
        }
        GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, framebufferId);
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, 0);
        GLES30.glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, GLES20.GL_COLOR_BUFFER_BIT, GLES20.GL_NEAREST);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtils.checkGlError(encode ? "render encode frame" : "render preview frame");
    }
}
