/*
 * Draws a SurfaceTexture's external texture as a full-screen quad with the program and handle
 * fields, which must hold valid values before drawFrame. When colorTransfer is 3 and colorStandard
 * is 1, it renders straight into the caller's framebuffer. Otherwise it renders into an owned
 * RGBA16F framebuffer, and ColorPipeline.drawFrame redraws that texture into the caller's
 * framebuffer. checkGlError turns the first pending GL error into a da_2, which drawFrame,
 * loadShader and createProgram catch and log.
 */
package app.render3;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import com.huawei.hms.videoeditor.sdk.p.da_2;

import app.util3.Logger2;
import logutil.LogUtil;
import render.GlUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class SurfaceTextureDrawer {

    public int positionHandle;
    public int texCoordHandle;

    public int offsetHandle;
    public int sizeHandle;

    public int mvpMatrixLocation;
    public final float[] mvpMatrix = new float[16];

    public int texMatrixLocation;
    public final float[] texMatrix = new float[16];

    public int program = 0;
    public int unusedHandle = 0;

    public int textureId = -12345;
    public int lastTextureId = -1;
    public final ArrayList<Integer> shaderHandles = new ArrayList<>();
    public final ArrayList<Long> timestamps = new ArrayList<>();

    public final FloatBuffer vertexBuffer;

    public final ToneParams pipeline;
    /**
     * fboId 0 means no owned framebuffer exists yet; fboWidth and fboHeight record the size it was
     * built with.
     */
    public int fboId = 0;
    public int fboWidth = 0;
    public int fboHeight = 0;
    public final boolean unbindTexture;

    public SurfaceTextureDrawer(ToneParams pipeline, boolean mode) {
        this.pipeline = pipeline;
        this.unbindTexture = mode;
        // Four triangle-strip vertices, each given as x, y, z then u, v (5 floats, 20 bytes),
        // cover clip space -1..1 with texture coordinates 0..1. For example, the second vertex is
        // (1, -1, 0) with uv (1, 0).
        float[] vertices = new float[]{-1.0F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F};
        // The buffer is direct and in native order because glVertexAttribPointer reads it from
        // native memory.
        this.vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(vertices).position(0);
        Matrix.setIdentityM(this.texMatrix, 0);
    }

    public final void drawFrame(SurfaceTexture surfaceTexture, int fboId, int fboW, int fboH) {

        float[] mvpMatrix = this.mvpMatrix;
        FloatBuffer vertexBuffer = this.vertexBuffer;
        float[] texMatrix = this.texMatrix;
        ToneParams pipeline = this.pipeline;
        int id;
        try {
            if (pipeline.colorTransfer == 3 && pipeline.colorStandard == 1) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
            } else {
                int fBoId = this.fboId;
                // The owned framebuffer is rebuilt when missing or resized. For example, drawing
                // at 1920×1080 and then at 1280×720 deletes the old framebuffer and creates a new
                // one.
                if ((fBoId == 0) || (this.fboWidth != fboW) || (this.fboHeight != fboH)) {
                    if (fBoId > 0) {
                        GlUtils.deleteFramebuffer(fBoId);
                    }
                    this.fboId = GlUtils.createFramebuffer(fboW, fboH, GLES30.GL_RGBA16F);
                    this.fboWidth = fboW;
                    this.fboHeight = fboH;
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboId);
            }
            GLES20.glViewport(0, 0, fboW, fboH);
            // The transform belongs to the most recently latched image, so it is read again on
            // each draw.
            surfaceTexture.getTransformMatrix(texMatrix);
            GLES20.glClear(16640);

            GLES20.glUseProgram(program);
            checkGlError("glUseProgram");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            vertexBuffer.position(0);
            // Both attributes read the same buffer with a 20-byte stride: position starts at float
            // 0 with 3 components, and texture coordinates start at float 3 with 2 components.
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
            checkGlError("glVertexAttribPointer maPosition");
            GLES20.glEnableVertexAttribArray(positionHandle);
            checkGlError("glEnableVertexAttribArray maPositionHandle");
            vertexBuffer.position(3);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
            checkGlError("glVertexAttribPointer maTextureHandle");
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            checkGlError("glEnableVertexAttribArray maTextureHandle");
            // The MVP matrix is reset to identity on each draw, so positions reach clip space
            // unchanged.
            Matrix.setIdentityM(mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
            id = 0;
            GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, id, 4);
            if (pipeline.colorTransfer != 3 || pipeline.colorStandard != 1) {
                // On this path the owned framebuffer's texture becomes ColorPipeline's input and
                // the caller's fboId its target, both at fboW × fboH.
                id = GlUtils.getFrameBufferTexture(this.fboId);
                ColorPipeline.drawFrame(this.pipeline, id, fboW, fboH, fboId, fboW, fboH);
            }
            if (this.unbindTexture) {
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
            }

            checkGlError("glDrawArrays");
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // glFinish blocks until every issued GL command has completed.
            GLES20.glFinish();
        } catch (da_2 e) {
            LogUtil.logException(e, "drawFrame error ");
        }
    }

    /**
     * Returns a compiled shader handle, or 0 when compilation fails or a GL error is raised. In
     * both failure cases the shader is deleted and the info log or exception is logged.
     */
    public static int loadShader(int type, String shaderSource) {
        int shader = GLES20.glCreateShader(type);
        try {
            checkGlError("glCreateShader type=" + type);
            GLES20.glShaderSource(shader, shaderSource);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Logger2.log("Could not compile shader " + type + ":");
                Logger2.log(" " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        } catch (da_2 e) {
            Logger2.log("loadShader error " + e);
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Compiles the first source, compiles the second only if the first succeeded, then attaches
     * both and links. Any failure returns 0, and when no program results both shaders are deleted.
     * On success the shaders stay attached.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int programHandle = 0;
        int vertexShader = loadShader(35633, vertexSource);
        if (vertexShader != 0) {
            int pixelShader = loadShader(35632, fragmentSource);
            if (pixelShader != 0) {
                programHandle = GLES20.glCreateProgram();
                try {
                    checkGlError("glCreateProgram");
                    if (programHandle == 0) {
                        Logger2.log("Could not create program");
                    }

                    GLES20.glAttachShader(programHandle, vertexShader);
                    checkGlError("glAttachShader");
                    GLES20.glAttachShader(programHandle, pixelShader);
                    checkGlError("glAttachShader");
                    GLES20.glLinkProgram(programHandle);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
                    if (linkStatus[0] != 1) {
                        Logger2.log("Could not link program: ");
                        Logger2.log(GLES20.glGetProgramInfoLog(programHandle));
                        GLES20.glDeleteProgram(programHandle);
                        programHandle = 0;
                    }
                } catch (da_2 e) {
                    Logger2.log("createProgram error " + e);
                    GLES20.glDeleteProgram(programHandle);
                    programHandle = 0;
                }
            }
            if (programHandle == 0) {
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(pixelShader);
            }
        }
        return programHandle;
    }

    /**
     * The loop body throws, so only the first pending error is logged and reported, and any
     * further error flags remain for the next check.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != 0) {
            Logger2.log(op + ": glError " + error);
            throw new da_2(op + ": glError " + error);
        }
    }
}
