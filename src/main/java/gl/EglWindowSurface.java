package gl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.render.EglCore;

/**
 * An EGL window surface on a Surface (the preview's or the encoder's input), in the BT.2020 PQ
 * colour space when hdr is set. Width and height stay -1 (unknown) until read from EGL.
 */
public final class EglWindowSurface {
    private static final int EGL_GL_COLORSPACE_KHR = 0x309D;
    private static final int EGL_GL_COLORSPACE_BT2020_PQ_EXT = 0x3340;

    public final EglCore eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public Surface surface;
    /** Whether this wrapper releases the Surface when its EGL surface goes. */
    public final boolean releaseSurface;
    public boolean hdr;
    public int width = -1;
    public int height = -1;

    public EglWindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface, boolean hdr) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        this.hdr = hdr;
        create();
    }

    private void create() {
        int[] attributes = hdr ? new int[]{EGL_GL_COLORSPACE_KHR, EGL_GL_COLORSPACE_BT2020_PQ_EXT, EGL14.EGL_NONE}
                : new int[]{EGL14.EGL_NONE};
        eglSurface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surface, attributes, 0);
        EglCore.checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
    }

    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglCore.display, eglSurface, eglSurface, eglCore.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /** A change of colour space needs a new EGL surface on the same Surface. */
    public void setHdr(boolean hdr) {
        if (this.hdr == hdr || surface == null) {
            return;
        }
        this.hdr = hdr;
        EGL14.eglDestroySurface(eglCore.display, eglSurface);
        create();
        makeCurrent();
    }
}
