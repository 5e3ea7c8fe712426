/*
 * Turns frames that a video decoder renders to a Surface into RGBA bytes in memory. Calls go in
 * this order on one thread: construct with the frame size, then setup() to create the EGL context
 * and make it current. Each frame then goes through drawImage() and then readPixels(), and
 * release() ends it all. The EGL context, the pixel buffer, the texture name behind the
 * SurfaceTexture and the shader program are shared by those steps, so every GL call depends on
 * setup() having run on the calling thread.
 */
package video.reverse;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.util3.Logger2;

/**
 * A decoder's output surface drawn off screen: the codec renders each frame into surface, the
 * SurfaceTexture behind it signals the frame (frameAvailable under frameSyncObject), drawImage
 * draws it into a width x height pixel buffer and readPixels copies that buffer's RGBA bytes out.
 */
public final class OffscreenRenderer implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Fixes the pixel buffer's size, the drawFrame viewport and the glReadPixels region;
     * readPixels needs width * height * 4 bytes, so 1280 x 720 takes 3,686,400.
     */
    public final int width;
    public final int height;
    /**
     * The EGL_NO_ values mark an object not yet created; release() checks eglDisplay against its
     * sentinel to decide whether to tear EGL down.
     */
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public TextureRender textureRender;
    /**
     * Lock and wait/notify monitor for frameAvailable, since SurfaceTexture can call
     * onFrameAvailable on a thread other than the one that draws.
     */
    public final Object frameSyncObject = new Object();
    /**
     * Written only under frameSyncObject; this class sets it true and never clears it.
     */
    public boolean frameAvailable;

    public OffscreenRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Makes the EGL pixel buffer current and the texture, SurfaceTexture and Surface the codec draws into. */
    public void setup() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Receives the EGL major version at index 0 and the minor at index 1; a false return stops
        // setup before any config is chosen.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Asks for 8 bits per channel, ES 2 rendering and pbuffer support, matching the GL_RGBA
        // and GL_UNSIGNED_BYTE format that readPixels uses.
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, numConfigs, 0)) {
            throw new RuntimeException("unable to find RGBA8888 ES2 EGL config");
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
            new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // An off-screen pbuffer of width x height; nothing is shown, the frame is only read back.
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0],
            new int[] {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
        if (eglContext == null || eglSurface == null) {
            throw new RuntimeException("no EGL context or surface");
        }
        // Binds the context to the calling thread; every later GL call in this class works only on
        // that thread.
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
        // The texture name must exist before the SurfaceTexture wraps it, and the listener is set
        // before the Surface is created for the codec, so no frame signal comes before it.
        textureRender = new TextureRender();
        textureRender.surfaceCreated();
        surfaceTexture = new SurfaceTexture(textureRender.textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }

    /** Called when the codec has drawn a frame into the surface. */
    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        synchronized (frameSyncObject) {
            frameAvailable = true;
            // notifyAll wakes every thread waiting on the lock, not just one.
            frameSyncObject.notifyAll();
        }
    }

    /** Draws the latest frame of the texture into the pixel buffer. */
    public void drawImage() {
        textureRender.drawFrame(surfaceTexture, width, height);
    }

    /** Copies the pixel buffer's RGBA bytes into buffer, from its start. */
    public void readPixels(ByteBuffer buffer) {
        // Rewinds first so the copy fills buffer from index 0, then again so the caller reads from
        // the start; buffer must hold width * height * 4 bytes.
        buffer.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
    }

    public void release() {
        // Tears down in reverse of setup: surface, context, the thread's binding, then the
        // display.
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(eglDisplay);
        }
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // Resetting to the sentinels makes a second release() skip the EGL calls.
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
        textureRender = null;
        surface = null;
        surfaceTexture = null;
    }

    /** Draws the external (OES) texture the codec fills onto a full-viewport quad. */
    public static final class TextureRender {
        /**
         * uMVPMatrix places the quad and uSTMatrix applies the SurfaceTexture's transform to the
         * texture coordinates.
         */
        private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * aPosition;\n"
            + "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";
        /**
         * The extension line is needed for samplerExternalOES, the sampler type that reads the
         * codec's external texture.
         */
        private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
        // x, y, z, u, v of a triangle strip covering the viewport
        private static final float[] VERTICES = {
            -1.0f, -1.0f, 0, 0.f, 0.f,
            1.0f, -1.0f, 0, 1.f, 0.f,
            -1.0f, 1.0f, 0, 0.f, 1.f,
            1.0f, 1.0f, 0, 1.f, 1.f,
        };

        private final FloatBuffer vertices;
        private final float[] mvpMatrix = new float[16];
        private final float[] stMatrix = new float[16];
        public int program;
        public int textureId = -1;
        private int mvpMatrixHandle;
        private int stMatrixHandle;
        private int positionHandle;
        private int textureHandle;

        public TextureRender() {
            // Direct buffer in native byte order so GL can read it; 20 floats at 4 bytes take 80
            // bytes.
            vertices = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertices.put(VERTICES).position(0);
            Matrix.setIdentityM(stMatrix, 0);
        }

        public void surfaceCreated() {
            // Needs the current context from setup(); createProgram returns 0 on a compile or link
            // failure.
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
            textureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
            mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
            stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            // Uses the external OES target, since the SurfaceTexture is bound to this texture
            // name, with linear filtering and edge clamping.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            checkGlError("glTexParameter");
        }

        public void drawFrame(SurfaceTexture st, int width, int height) {
            // Takes the transform of the frame the SurfaceTexture last latched, which the shader
            // applies to the texture coordinates.
            st.getTransformMatrix(stMatrix);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            vertices.position(0);
            // Stride 20 is five floats of 4 bytes; position 0 reads x, y, z and position 3 below
            // reads u, v of each vertex.
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertices);
            GLES20.glEnableVertexAttribArray(positionHandle);
            vertices.position(3);
            GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 20, vertices);
            GLES20.glEnableVertexAttribArray(textureHandle);
            // Identity, since the quad's corners are already in clip space from -1 to 1.
            Matrix.setIdentityM(mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            checkGlError("glDrawArrays");
            // Blocks until drawing ends, so a following glReadPixels sees the finished frame.
            GLES20.glFinish();
        }

        private static int loadShader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // Logs the info log, deletes the shader and returns 0 as the failure value.
            if (compiled[0] == 0) {
                Logger2.error("could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                return 0;
            }
            return shader;
        }

        private static int createProgram(String vertexSource, String fragmentSource) {
            int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
            int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] linked = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
            // On a failed link the program is deleted and 0 returned, so surfaceCreated goes on
            // with program 0.
            if (linked[0] != GLES20.GL_TRUE) {
                Logger2.error("could not link program: " + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                return 0;
            }
            return program;
        }

        /** Logs a pending GL error after op. */
        public static void checkGlError(String op) {
            // glGetError returns one pending flag and clears it, so one call logs at most one
            // error.
            int error = GLES20.glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                Logger2.error(op + ": glError " + error);
            }
        }
    }
}
