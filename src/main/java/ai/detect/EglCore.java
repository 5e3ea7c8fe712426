/*
 * Sets up an EGL 1.4 display, an OpenGL ES 2 context and one drawing surface, and tears them down
 * again. The surface is a window surface over the Surface given to the constructor, or a 0x0
 * pbuffer when that is null. Call initEgl before using display, surface or context. It does not
 * make the context current; callers do that with eglMakeCurrent. release undoes everything and
 * also releases the output Surface.
 */
package ai.detect;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.util3.Logger2;
public final class EglCore {
    /**
     * Owned by this object once passed in: release() calls its release and then clears the field.
     */
    public Surface outputSurface;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;

    public final void initEgl() {
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (!EGL14.eglInitialize(this.display, version, 0, version, 1)) {
            this.display = EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException("unable to initialize EGL14");
        }
        EGLConfig[] eGLConfigArr = new EGLConfig[1];
        int[] iArr = new int[1];
        // Asks for one config with 8-bit RGBA, ES 2 rendering and pbuffer support; a failed call
        // or no match throws.
        if (!EGL14.eglChooseConfig(this.display, new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE}, 0, eGLConfigArr, 0, 1, iArr, 0) || eGLConfigArr[0] == null) {
            Logger2.error("Error GL");
            throw new RuntimeException("unable to find a matching EGL config");
        }
        this.context = EGL14.eglCreateContext(this.display, eGLConfigArr[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        Surface surface = this.outputSurface;
        if (surface != null) {
            this.surface = EGL14.eglCreateWindowSurface(this.display, eGLConfigArr[0], surface, new int[]{EGL14.EGL_NONE}, 0);
        } else {
            // With no output Surface, a pbuffer of width and height 0 serves as the draw surface.
            this.surface = EGL14.eglCreatePbufferSurface(this.display, eGLConfigArr[0], new int[]{EGL14.EGL_WIDTH, 0, EGL14.EGL_HEIGHT, 0, EGL14.EGL_NONE}, 0);
        }
        // Checks the EGL error state once, after both context and surface creation; any pending
        // error throws, with the code in the message.
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(androidx.activity.a_2.c(eglGetError, new StringBuilder("eglCreateWindowSurface: EGL error: 0x")));
        }
        if (this.surface == null) {
            throw new RuntimeException("surface was null");
        }
    }

    public EglCore(Surface surface) {
        this.outputSurface = surface;
    }

    public final void release() {
        // EGL objects are destroyed only if initEgl obtained a display. The resets at the end make
        // a second release skip this block, and the Surface release too, since outputSurface is
        // nulled.
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.display, this.surface);
            EGL14.eglDestroyContext(this.display, this.context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }
        Surface surface = this.outputSurface;
        if (surface != null) {
            surface.release();
            this.outputSurface = null;
        }
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        this.surface = EGL14.EGL_NO_SURFACE;
    }
}
