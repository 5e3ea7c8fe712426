/*
 * Plays one buffered segment back into the encoder's EGL surface in reverse. The drawer holds
 * parallel lists of framebuffer ids and their source times. Each pass binds one framebuffer's
 * texture, draws the drawer's quad with its program, stamps the mirrored time, swaps and drains
 * the encoder, then deletes that framebuffer. Both lists are emptied at the end.
 */
package video.reverse;

import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;

import app.render3.EglCore;
import app.render3.ExternalTextureSurface;
import app.render3.SurfaceTextureDrawer;

import render.GlUtils;

/**
 * Writes a decoded segment backwards: the frames kept by the reverser are drawn, last first, on
 * the encoder's surface with mirrored times (duration - time), then freed.
 */
public final class SegmentListener {
    public final ReverseVideoTask task;
    public final ExternalTextureSurface surface;
    public final EglCore eglCore;

    public SegmentListener(ReverseVideoTask task, ExternalTextureSurface surface, EglCore eglCore) {
        this.task = task;
        this.surface = surface;
        this.eglCore = eglCore;
    }

    public void onSegmentReady() {
        SurfaceTextureDrawer drawer = surface.renderer;
        long durationUs = task.reverser.getDurationUs();
        // Walks newest first so output times rise: with a duration of 10,000,000 us, frames at
        // 9,000,000 and 8,000,000 come out at 1,000,000 and 2,000,000.
        for (int i = drawer.shaderHandles.size() - 1; i >= 0; i--) {
            int framebuffer = drawer.shaderHandles.get(i);
            long timeUs = drawer.timestamps.get(i);
            // Framebuffer 0 is the eglCore surface, so the draw goes to the encoder.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, task.width, task.height);
            GLES20.glUseProgram(drawer.unusedHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GlUtils.getFrameBufferTexture(framebuffer));
            drawer.vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(drawer.offsetHandle, 3, GLES20.GL_FLOAT, false, 20, drawer.vertexBuffer);
            GLES20.glEnableVertexAttribArray(drawer.offsetHandle);
            drawer.vertexBuffer.position(3);
            GLES20.glVertexAttribPointer(drawer.sizeHandle, 2, GLES20.GL_FLOAT, false, 20, drawer.vertexBuffer);
            GLES20.glEnableVertexAttribArray(drawer.sizeHandle);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Presentation time is in nanoseconds, hence the factor of 1000 on microseconds.
            EGLExt.eglPresentationTimeANDROID(eglCore.eglDisplay, eglCore.eglSurface, (durationUs - timeUs) * 1000L);
            EGL14.eglSwapBuffers(eglCore.eglDisplay, eglCore.eglSurface);
            if (task.encoder != null) {
                task.encoder.drain(false);
            }
            GlUtils.deleteFramebuffer(framebuffer);
        }
        // Clears both lists so the next segment starts empty.
        drawer.shaderHandles.clear();
        drawer.timestamps.clear();
    }
}
