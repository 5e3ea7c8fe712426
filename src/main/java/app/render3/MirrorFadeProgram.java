package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

/**
 * Textured quad with an MVP matrix, a texture matrix, an optional horizontal mirror and a fade.
 */
public final class MirrorFadeProgram extends ShaderProgram {

    public int mvpMatrixLocation;
    public int texMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    
    public MirrorFadeProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public final void onProgramLinked() {
        // Only attributes and matrices are looked up here. sTexture, mirrorWeight and fadeAmount
        // are set by name at draw time.
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        GlUtils.checkLocation(this.positionLocation, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        GlUtils.checkLocation(this.texCoordLocation, "aTextureCoord");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
        GlUtils.checkLocation(this.mvpMatrixLocation, "uMVPMatrix");
        this.texMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uTexMatrix");
        GlUtils.checkLocation(this.texMatrixLocation, "uTexMatrix");
    }
    
    /**
     * Matrices are passed untransposed (column-major), and each array needs at least 16 floats
     * from offset 0.
     */
    public final void setMatrices(float[] mvpMatrix, float[] texMatrix) {
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(this.texMatrixLocation, 1, false, texMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
    }

    /**
     * Mirroring flips x after the texture matrix is applied, and only when mirrorWeight > 0.5. For
     * example, 0.25 becomes 0.75.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
                    "uniform mat4 uTexMatrix;\n" +
                    "uniform float mirrorWeight;\n" +
                    "attribute vec4 aPosition;                                  \n" +
                    "attribute vec4 aTextureCoord;                              \n" +
                    "varying vec2 vTextureCoord;                            \n" +
                    "void main() {                                              \n" +
                    "    gl_Position = uMVPMatrix * aPosition;                               \n" +
                    "    vec2 originCoord = (uTexMatrix * aTextureCoord).xy; \n" +
                    "    vTextureCoord = mirrorWeight > 0.5 ? vec2(1.0 - originCoord.x, originCoord.y): originCoord ;\n" +
                    "}                                                          \n";
                    
    /**
     * fadeAmount scales alpha along with RGB, fading toward transparent black. At 0.25, color and
     * alpha are both kept at 75%.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform float fadeAmount;\n" +
                    "void main() {\n" +
                    "    vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                    "    gl_FragColor = vec4((1.0 - fadeAmount) * color.rgba);\n" +
                    "}\n";
}
