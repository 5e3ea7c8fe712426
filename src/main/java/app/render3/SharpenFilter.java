/*
 * Provides a GLES2 shader pair for a 3 by 3 sharpen whose strength and sample step come from
 * uniforms, keeping alpha. onProgramLinked caches the attribute locations and the dx, dy and
 * sharpness uniform locations for the drawing code.
 */
package app.render3;

import android.opengl.GLES20;
import app.gl.ShaderProgram;

/**
 * Sharpen filter
 */
public final class SharpenFilter extends ShaderProgram {
    private static final String VERT = "" +
            "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = aPosition;                               \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * mixin is 9 times the centre minus its eight neighbours, so a flat area gives mixin equal to
     * the centre and stays unchanged. sharpness blends from the original (0) to the full kernel
     * (1). With centre 0.6 and neighbours 0.5, mixin is 5.4 - 4.0 = 1.4, and sharpness 0.5 gives
     * 0.6 + 0.5 * 0.8 = 1.0 before the clamp.
     */
    private static final String FRAG = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "\n" +
            "uniform float dx;\n" +
            "uniform float dy;\n" +
            "uniform float sharpness;\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 center = texture2D(inputTexture, textureCoordinate);\n" +
            "\n" +
            "    vec3 mixin =\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, 0.0)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(-dx, +dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(0.0, +dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, -dy)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, 0.0)).rgb\n" +
            "        -texture2D(inputTexture, textureCoordinate + vec2(+dx, +dy)).rgb\n" +
            "        + center.rgb * 9.0;\n" +
            "\n" +
            "    gl_FragColor = vec4(clamp(mix(center.rgb, mixin, sharpness), 0.0, 1.0), center.a);\n" +
            "}";

    public int positionHandle;
    public int textureCoordHandle;

    public int sharpnessHandle;
    public int dxHandle;
    public int dyHandle;

    /**
     * constructor of SharpenFilter
     */
    public SharpenFilter() {
        super(VERT, FRAG);
    }

    /**
     * onProgramLinked
     */
    @Override
    public final void onProgramLinked() {
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");

        // dx and dy are offsets in texture coordinates, so one texel is 1 / width horizontally and
        // 1 / height vertically.
        dxHandle = GLES20.glGetUniformLocation(programId, "dx");
        dyHandle = GLES20.glGetUniformLocation(programId, "dy");
        sharpnessHandle = GLES20.glGetUniformLocation(programId, "sharpness");
    }

}
