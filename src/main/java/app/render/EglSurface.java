/*
 * Wraps one EGL window surface built on an EglCore's display and config. Either constructor
 * creates the surface at once through createWindowSurface, which refuses a second creation, so
 * each instance holds at most one surface. makeCurrent then binds it with the core's context as
 * both draw and read target.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

// 管理EGL窗口表面（Surface 或 SurfaceTexture）
public final class EglSurface {
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public final EglCore core;

    public Surface surface;
    public boolean released;

    public EglSurface(EglCore core, SurfaceTexture surface) {
        this.core = core;
        createWindowSurface(surface);
    }

    public final void createWindowSurface(Object surface) { // Surface、SurfaceTexture
        // eglSurface starts as EGL_NO_SURFACE, so a call on an instance that already has a surface
        // throws.
        if (eglSurface != EGL14.EGL_NO_SURFACE) throw new IllegalStateException("surface already created");

        EglCore core = this.core;
        // Only an android Surface or SurfaceTexture is accepted as the native window; anything
        // else, null included, fails before EGL is called.
        if (!(surface instanceof Surface)) {
            if (!(surface instanceof SurfaceTexture)) {
                throw new RuntimeException("invalid surface: " + surface);
            }
        }

        // The attribute list is empty: EGL_NONE alone ends it.
        int[] attributes = new int[]{EGL14.EGL_NONE};
        EGLSurface created = EGL14.eglCreateWindowSurface(core.display, core.config, surface, attributes, 0);
        EglCore.checkEglError("eglCreateWindowSurface");

        if (created == null) { throw new RuntimeException("surface was null"); }
        this.eglSurface = created;
    }


    // 设置当前上下文
    public final void makeCurrent() {
        EGLSurface current = this.eglSurface;
        EglCore core = this.core;
        EGLDisplay display = core.display;
        EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        if (!EGL14.eglMakeCurrent(display, current, current, core.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Unlike the SurfaceTexture constructor, this one stores the Surface in the field, and only
     * after creation succeeds.
     */
    public EglSurface(EglCore core, Surface surface) {
        this.core = core;
        createWindowSurface(surface);
        this.surface = surface;
        this.released = false;
    }

}
