package app.render3;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.huawei.hms.videoeditor.sdk.p.da_2;

import logutil.LogUtil;

/**
 * Owns one EGL display, context and window surface tied to the given Surface. release() destroys
 * all of them and also releases the Surface.
 */
public final class EglCore {

    public Surface windowSurface;
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    /**
     * Every failure throws da_2. Resources created before the failing step are not released here,
     * except that a window surface failure destroys the context and terminates the display.
     */
    public EglCore(Surface surface) {
        if (surface == null) {
            throw new NullPointerException();
        }
        this.windowSurface = surface;

        // Get an EGL display.
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new da_2("unable to get EGL14 display");
        }

        // Initialize the display.
        int[] version = new int[2];
        if (!EGL14.eglInitialize(this.eglDisplay, version, 0, version, 1)) {
            eglDisplay = null;
            throw new da_2("unable to initialize EGL14");
        }

        // Configure the EGL context.
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.length, numConfigs, 0)) {
            throw new da_2("unable to find RGB888+recordable ES2 EGL config");
        }

        // Create the EGL context.
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        // Checked before the null test so that an EGL error code is reported first.
        checkEglError("eglCreateContext");
        if (eglContext == null) {
            throw new da_2("null context");
        }

        // Create the EGL window surface.
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], windowSurface, new int[]{EGL14.EGL_NONE}, 0);
        boolean surfaceCreated = false;
        try {
            checkEglError("eglCreateWindowSurface");
            if (eglSurface == null) {
                throw new da_2("surface was null");
            }
            surfaceCreated = true;
        } finally {
            if (!surfaceCreated) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                EGL14.eglTerminate(eglDisplay);
            }
        }
    }

    /**
     * Destroys the surface, then the context, then drops this thread's binding and terminates the
     * display. Fields are reset to the EGL "no object" values so the EGL calls are skipped when
     * eglDisplay is checked again.
     */
    public final void release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }

        if (windowSurface != null) {
            windowSurface.release();
        }

        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        windowSurface = null;
    }

    /**
     * eglGetError also clears the pending error. The message is the op name followed by ": EGL
     * error: 0x" and the code.
     */
    public static void checkEglError(String op) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new da_2(LogUtil.newBuilder(op, ": EGL error: 0x").append(Integer.toHexString(error)).toString());
        }
    }
}
