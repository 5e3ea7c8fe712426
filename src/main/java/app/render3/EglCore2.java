/*
 * Sets up an EGL display, an OpenGL ES 2.0 context and a drawing surface on the default display,
 * and tears them down again. The constructor only stores the Surface and sets every handle to its
 * EGL "no" value, so initEgl must run before any drawing and release undoes it. A non-null Surface
 * gets a window surface, while a null one gets a zero-size pbuffer instead. Failures that initEgl
 * detects are thrown as da_2.
 */
package app.render3;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.p.da_2;

import logutil.LogUtil;
import app.util3.Logger2;

public final class EglCore2 {
    /**
     * Target window for rendering, which may be null to select an offscreen pbuffer. release
     * releases it and clears it.
     */
    public Surface surface;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;

    public EglCore2(Surface surface) {
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.surface = surface;
    }

    public final void initEgl() {
        this.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The version array receives the major number at index 0 and the minor at index 1. On
        // failure the display is reset, so a later release skips the EGL teardown.
        if (!EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
            this.eglDisplay = EGL14.EGL_NO_DISPLAY;
            throw new da_2("unable to initialize EGL14");
        }
        // Asks for 8 bits per RGBA channel, ES 2 rendering and pbuffer support, with EGL_NONE
        // ending the list.
        int[] configAttribs = new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        // Only one config is requested, so the first match is the one used.
        EGLConfig[] configs = new EGLConfig[1];
        // A failed config choice is logged and setup stops.
        if (!EGL14.eglChooseConfig(this.eglDisplay, configAttribs, 0, configs, 0, configs.length, new int[1], 0) || configs[0] == null) {
            Logger2.warn("Error GL");
            throw new da_2("unable to find a matching EGL config");
        }
        // EGL_NO_CONTEXT as the share context means this context shares no GL objects with another
        // one.
        this.eglContext = EGL14.eglCreateContext(this.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        if (this.surface != null) {
            this.eglSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, configs[0], this.surface, new int[]{EGL14.EGL_NONE}, 0);
        } else {
            this.eglSurface = EGL14.eglCreatePbufferSurface(this.eglDisplay, configs[0], new int[]{EGL14.EGL_WIDTH, 0, EGL14.EGL_HEIGHT, 0, EGL14.EGL_NONE}, 0);
        }
        // eglGetError reports the last EGL call on this thread, which is the surface creation. The
        // message says window surface even in the pbuffer case.
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != EGL14.EGL_SUCCESS) {
            throw new da_2(LogUtil.newBuilder("eglCreateWindowSurface", ": EGL error: 0x").append(Integer.toHexString(eglGetError)).toString());
        } else if (this.eglSurface == null) {
            throw new da_2("surface was null");
        }
    }

    public final void release() {
        // Teardown runs only when initialisation got past eglInitialize.
        if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }
        // Nulling the Surface after releasing it stops a second release call from releasing it
        // again.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // With the handles reset, calling release again skips every EGL call.
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
