/*
 * Compiles a GL program that samples an external OES texture, creates that texture, and wraps it
 * in a SurfaceTexture and a Surface so a producer can write frames into it. The constructor issues
 * GL calls directly, so a GL context must be current on the calling thread. When a frame arrives,
 * the SurfaceTexture calls onFrameAvailable, which sets frameAvailable under frameLock.
 * awaitNewImage waits on the same lock, clears the flag and latches the frame with updateTexImage.
 * release frees the EGL handles held in the public fields, the Surface, the programs, the textures
 * and framebuffers, and finally the SurfaceTexture.
 */
package app.render3;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.p.da_2;

import app.util3.Logger2;
import logutil.LogUtil;
import render.GlUtils;

import java.util.Iterator;

public final class ExternalTextureSurface implements SurfaceTexture.OnFrameAvailableListener {
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public final int height;
    /**
     * Guards frameAvailable between the callback thread and the thread that waits in
     * awaitNewImage.
     */
    public final Object frameLock = new Object();
    public boolean frameAvailable;
    public SurfaceTextureDrawer renderer;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final int width;

    /**
     * width and height are only stored. When unbindTexture is true, a second program that samples
     * a plain 2D texture is built as well.
     */
    public ExternalTextureSurface(int width, int height, ToneParams toneParams, boolean unbindTexture) {
        this.width = width;
        this.height = height;
        this.renderer = new SurfaceTextureDrawer(toneParams, Boolean.valueOf(unbindTexture));
        try {
            SurfaceTextureDrawer surfaceTextureDrawer = this.renderer;
            // In the main program, the vertex stage transforms the position by uMVPMatrix and the
            // texture coordinate by uSTMatrix. The fragment stage reads a samplerExternalOES.
            surfaceTextureDrawer.program = SurfaceTextureDrawer.createProgram("uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n", "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
            if (surfaceTextureDrawer.unbindTexture) {
                // The second program has no matrices and samples an ordinary sampler2D.
                surfaceTextureDrawer.unusedHandle = SurfaceTextureDrawer.createProgram("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position =  aPosition;\n  vTextureCoord = (aTextureCoord).xy;\n}\n", "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture,vTextureCoord);\n}\n");
            }
            // Every failure below throws da_2, which the catch logs and rethrows, so construction
            // stops before any SurfaceTexture is made.
            if (surfaceTextureDrawer.program == 0) {
                throw new da_2("failed creating program");
            } else if (!surfaceTextureDrawer.unbindTexture || surfaceTextureDrawer.unusedHandle != 0) {
                surfaceTextureDrawer.positionHandle = GLES20.glGetAttribLocation(surfaceTextureDrawer.program, "aPosition");
                if (surfaceTextureDrawer.unbindTexture) {
                    // Handles from the second program go into offsetHandle and sizeHandle. Only
                    // the main program's handles are checked for -1.
                    surfaceTextureDrawer.offsetHandle = GLES20.glGetAttribLocation(surfaceTextureDrawer.unusedHandle, "aPosition");
                }
                SurfaceTextureDrawer.checkGlError("glGetAttribLocation aPosition");
                if (surfaceTextureDrawer.positionHandle == -1) {
                    throw new da_2("Could not get attrib location for aPosition");
                }
                surfaceTextureDrawer.texCoordHandle = GLES20.glGetAttribLocation(surfaceTextureDrawer.program, "aTextureCoord");
                if (surfaceTextureDrawer.unbindTexture) {
                    surfaceTextureDrawer.sizeHandle = GLES20.glGetAttribLocation(surfaceTextureDrawer.unusedHandle, "aTextureCoord");
                }
                SurfaceTextureDrawer.checkGlError("glGetAttribLocation aTextureCoord");
                if (surfaceTextureDrawer.texCoordHandle == -1) {
                    throw new da_2("Could not get attrib location for aTextureCoord");
                }
                surfaceTextureDrawer.mvpMatrixLocation = GLES20.glGetUniformLocation(surfaceTextureDrawer.program, "uMVPMatrix");
                SurfaceTextureDrawer.checkGlError("glGetUniformLocation uMVPMatrix");
                if (surfaceTextureDrawer.mvpMatrixLocation == -1) {
                    throw new da_2("Could not get attrib location for uMVPMatrix");
                }
                surfaceTextureDrawer.texMatrixLocation = GLES20.glGetUniformLocation(surfaceTextureDrawer.program, "uSTMatrix");
                SurfaceTextureDrawer.checkGlError("glGetUniformLocation uSTMatrix");
                if (surfaceTextureDrawer.texMatrixLocation == -1) {
                    throw new da_2("Could not get attrib location for uSTMatrix");
                }
                // The generated texture id is the one the SurfaceTexture is later built on.
                int[] textureIds = new int[1];
                GLES20.glGenTextures(1, textureIds, 0);
                surfaceTextureDrawer.textureId = textureIds[0];
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, surfaceTextureDrawer.textureId);
                SurfaceTextureDrawer.checkGlError("glBindTexture mTextureID");
                // Linear filtering and clamp-to-edge wrapping are set on the external target while
                // the texture is bound.
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                SurfaceTextureDrawer.checkGlError("glTexParameter");
            } else {
                throw new da_2("failed creating program");
            }
        } catch (da_2 e) {
            LogUtil.logException(e, "surfaceCreated error ");
            throw e;
        }
        // Frames posted to surface land in this texture. Registering this object as listener makes
        // onFrameAvailable fire once per frame.
        this.surfaceTexture = new SurfaceTexture(this.renderer.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.surface = new Surface(this.surfaceTexture);
    }


    /**
     * Must be called only once, because afterwards surface, surfaceTexture and renderer are all
     * null.
     */
    public final void release() {
        EGLDisplay display = this.eglDisplay;
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(display, this.eglSurface);
            EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }
        this.surface.release();
        this.surface = null;
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        SurfaceTextureDrawer surfaceTextureDrawer = this.renderer;
        // Each id above zero is deleted and then zeroed.
        if (surfaceTextureDrawer.program > 0) {
            GLES20.glDeleteProgram(surfaceTextureDrawer.program);
            surfaceTextureDrawer.program = 0;
        }
        if (surfaceTextureDrawer.unusedHandle > 0) {
            GLES20.glDeleteProgram(surfaceTextureDrawer.unusedHandle);
            surfaceTextureDrawer.unusedHandle = 0;
        }
        if (surfaceTextureDrawer.unusedHandle > 0) {
            GLES20.glDeleteProgram(surfaceTextureDrawer.unusedHandle);
            surfaceTextureDrawer.unusedHandle = 0;
        }
        if (surfaceTextureDrawer.textureId > 0) {
            GlUtils.deleteTexture(surfaceTextureDrawer.textureId);
            surfaceTextureDrawer.textureId = 0;
        }
        if (surfaceTextureDrawer.lastTextureId > 0) {
            GlUtils.deleteFramebuffer(surfaceTextureDrawer.lastTextureId);
            surfaceTextureDrawer.lastTextureId = 0;
        }
        if (surfaceTextureDrawer.fboId > 0) {
            GlUtils.deleteFramebuffer(surfaceTextureDrawer.fboId);
            surfaceTextureDrawer.fboId = 0;
        }
        Iterator<Integer> it = surfaceTextureDrawer.shaderHandles.iterator();
        while (it.hasNext()) {
            GlUtils.deleteFramebuffer(it.next().intValue());
        }
        surfaceTextureDrawer.shaderHandles.clear();
        this.renderer = null;
        this.surfaceTexture.release();
        this.surfaceTexture = null;
    }

    /**
     * Waits in 500 ms slices with no overall timeout, logging a warning after every slice that
     * ends without a frame. An interrupt becomes a da_2 carrying the exception's message.
     */
    public final void awaitNewImage() {
        synchronized (this.frameLock) {
            while (!this.frameAvailable) {
                try {
                    this.frameLock.wait(500);
                    if (!this.frameAvailable) {
                        Logger2.warn("awaitNewImage spurious wakeup");
                    }
                } catch (InterruptedException e) {
                    throw new da_2(e.getMessage());
                }
            }
            // Clearing the flag makes the next call wait for a fresh frame.
            this.frameAvailable = false;
        }
        this.renderer.getClass();
        SurfaceTextureDrawer.checkGlError("before updateTexImage");
        // updateTexImage must run on the thread whose GL context owns the texture.
        this.surfaceTexture.updateTexImage();
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this.frameLock) {
            if (this.frameAvailable) {
                throw new da_2("mFrameAvailable already set, frame could be dropped");
            }
            this.frameAvailable = true;
            this.frameLock.notifyAll();
        }
    }
}
