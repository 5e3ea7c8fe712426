/*
 * Static OpenGL ES 2.0 helpers used by the render code. They compile a shader, create a texture
 * with fixed sampling parameters, load shader text from assets, poll the GL error flag and copy
 * float arrays into buffers GL can read. Every GL call here needs a context that is current on the
 * calling thread.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import app.util3.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlUtils {
    public static final int NONE;

    static {
        NONE = 0;
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
    }

    /**
     * Returns the new shader name, or 0 when compilation fails; the failed shader is deleted first
     * so it does not linger.
     */
    public static int compileShader(int type, String shaderSource) {
        int shader = GLES20.glCreateShader(type);
        checkGlError();
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // A nonzero value in compileStatus means the compile succeeded.
        if (compileStatus[0] != 0) {
            return shader;
        }
        GLES20.glGetShaderInfoLog(shader);
        GLES20.glDeleteShader(shader);
        return 0;
    }

    /**
     * The new texture is left bound to its target, so the caller's next texture calls act on it.
     */
    public static int createTexture() {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        checkGlError();
        int textureId = textureIds[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        checkGlError();
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        return textureId;
    }

    /**
     * Returns the asset's text with every line ended by "\n", so CRLF endings become LF and a
     * final newline is always added. Returns null when the asset cannot be opened or read.
     */
    public static String readAssetText(Context context, String assetPath) {
        InputStream stream;
        try {
            stream = context.getResources().getAssets().open(assetPath);
        } catch (IOException e) {
            stream = null;
        }
        if (stream != null) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        sb.append(line);
                        sb.append("\n");
                    } else {
                        bufferedReader.close();
                        return sb.toString();
                    }
                }
            } catch (IOException e) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public static void checkGlError() {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Integer.toHexString(glGetError);
        }
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float: 8 coordinates take 32 bytes. Direct allocation in native byte
        // order is the layout GL vertex pointers read.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(values);
        // Rewinds to the start so a GL read begins at the first value.
        floatBuffer.position(0);
        return floatBuffer;
    }

    // The members below serve the kit's render code, which reaches this class under the names
    // GlUtil (gl, glutil, gltools, graphics, app.gl, app.gles, app.glutil, app.graphics, de).

    public static void checkGlError(String op) {
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Logger2.error(op + ": glError 0x" + Integer.toHexString(glGetError));
        }
    }

    public static void checkLocation(int location, String label) {
        if (location < 0) {
            Logger2.error("Unable to locate '" + label + "' in program");
        }
    }

    public static int loadShader(int type, String shaderSource) {
        return compileShader(type, shaderSource);
    }

    /** Links a vertex and a fragment shader; 0 when either fails or the link fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = vertexShader == 0 ? 0 : compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            if (vertexShader != 0) {
                GLES20.glDeleteShader(vertexShader);
            }
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Logger2.error("Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }
        return program;
    }

    /** A 2D texture of the given size and internal format (GL_RGBA8, GL_RGBA16F, ...), left unbound. */
    public static int createTexture(int width, int height, int internalFormat) {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES30.glTexStorage2D(GLES20.GL_TEXTURE_2D, 1, internalFormat, width, height);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("createTexture");
        return textureIds[0];
    }

    /** Uploads a bitmap into a new 2D texture. */
    public static int loadTexture(Bitmap bitmap) {
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("loadImageTexture");
        return textureIds[0];
    }

    public static void deleteTexture(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /** A framebuffer with a new texture of the given size and format as its colour attachment. */
    public static int createFramebuffer(int width, int height, int internalFormat) {
        int textureId = createTexture(width, height, internalFormat);
        int[] framebufferIds = new int[1];
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        checkGlError("createFramebuffer");
        return framebufferIds[0];
    }

    public static int getFrameBufferTexture(int framebufferId) {
        int[] textureId = new int[1];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return textureId[0];
    }

    /** Deletes a framebuffer and the texture attached to it. */
    public static void deleteFramebuffer(int framebufferId) {
        int textureId = getFrameBufferTexture(framebufferId);
        if (textureId > 0) {
            deleteTexture(textureId);
        }
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
    }

    /** A shader storage buffer of the given size in bytes. */
    public static int createBuffer(int size) {
        int[] bufferIds = new int[1];
        GLES20.glGenBuffers(1, bufferIds, 0);
        GLES20.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, bufferIds[0]);
        GLES20.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, size, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, 0);
        checkGlError("createBuffer");
        return bufferIds[0];
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    /** {width, height} of a 2D texture. */
    public static int[] getTextureSize(int textureId) {
        int[] size = new int[2];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_WIDTH, size, 0);
        GLES31.glGetTexLevelParameteriv(GLES20.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_HEIGHT, size, 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return size;
    }

    /** A new RGBA8 texture holding a copy of the given 2D texture. */
    public static int copyTexture(int textureId) {
        int[] size = getTextureSize(textureId);
        int copy = createTexture(size[0], size[1], GLES30.GL_RGBA8);
        int[] framebufferIds = new int[2];
        GLES20.glGenFramebuffers(2, framebufferIds, 0);
        GLES20.glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(GLES30.GL_READ_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                textureId, 0);
        GLES20.glBindFramebuffer(GLES30.GL_DRAW_FRAMEBUFFER, framebufferIds[1]);
        GLES20.glFramebufferTexture2D(GLES30.GL_DRAW_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                copy, 0);
        GLES30.glBlitFramebuffer(0, 0, size[0], size[1], 0, 0, size[0], size[1], GLES20.GL_COLOR_BUFFER_BIT,
                GLES20.GL_NEAREST);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(2, framebufferIds, 0);
        checkGlError("copyTexture");
        return copy;
    }

    /** The pixels of a 2D texture as an ARGB_8888 bitmap. */
    public static Bitmap readBitmap(int textureId) {
        int[] size = getTextureSize(textureId);
        int[] framebufferIds = new int[1];
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                textureId, 0);
        ByteBuffer pixels = ByteBuffer.allocateDirect(size[0] * size[1] * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, size[0], size[1], GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(size[0], 1), Math.max(size[1], 1), Bitmap.Config.ARGB_8888);
        pixels.rewind();
        if (size[0] > 0 && size[1] > 0) {
            bitmap.copyPixelsFromBuffer(pixels);
        }
        return bitmap;
    }
}
