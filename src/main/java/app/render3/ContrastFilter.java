/*
 * Provides a GLES2 shader pair that pushes each RGB channel away from mid grey by the contrast
 * uniform, clamps the result to 0..1 and keeps alpha. onProgramLinked caches the attribute and
 * uniform locations that drawing code needs after linking.
 */
package app.render3;

import android.opengl.GLES20;
import app.gl.ShaderProgram;

/**
 * Contrast adjustment filter
 * input params : float contrast
 */
public final class ContrastFilter extends ShaderProgram {

    private static final String VERT = "" +
            "attribute vec4 aPosition;                                  \n" +
            "attribute vec4 aTextureCoord;                              \n" +
            "varying vec2 textureCoordinate;                            \n" +
            "void main() {                                              \n" +
            "    gl_Position = aPosition;                               \n" +
            "    textureCoordinate = aTextureCoord.xy;                  \n" +
            "}                                                          \n";

    /**
     * Each channel becomes (c - 0.5) * contrast + 0.5. Contrast 1 leaves colours unchanged and 0
     * gives flat 0.5 grey. With contrast 2, a channel of 0.7 becomes 0.9, while 0.8 reaches 1.1
     * and clamps to 1.0.
     */
    private static final String FRAG = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform lowp float contrast;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "     lowp vec4 textureColor = texture2D(inputTexture, textureCoordinate);\n" +
            "     gl_FragColor = vec4(clamp((textureColor.rgb - vec3(0.5)) * contrast + vec3(0.5), 0.0, 1.0), textureColor.w);\n" +
            "}";

    public int positionHandle;
    public int textureCoordHandle;

    public int contrastLocation;

    /**
     * constructor of ContrastFilter
     */
    public ContrastFilter() {
        super(VERT, FRAG);
    }

    /**
     * onProgramLinked
     */
    @Override
    public final void onProgramLinked() {
        // Runs after linking, so programId is valid; a name the shader compiler dropped yields -1
        // from these queries.
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        contrastLocation = GLES20.glGetUniformLocation(programId, "contrast");
    }
}
