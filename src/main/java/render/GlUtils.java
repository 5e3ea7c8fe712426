/*
 * Static OpenGL ES 2.0 helpers used by the render code. They compile a shader, create a texture
 * with fixed sampling parameters, load shader text from assets, poll the GL error flag and copy
 * float arrays into buffers GL can read. Every GL call here needs a context that is current on the
 * calling thread.
 */
package render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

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
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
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
        GLES20.glBindTexture(36197, textureId);
        checkGlError();
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameterf(36197, 10242, 33071.0f);
        GLES20.glTexParameterf(36197, 10243, 33071.0f);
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
}
