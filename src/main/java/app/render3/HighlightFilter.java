/*
 * Holds a GLSL program that boosts bright pixels: a pass-through vertex shader and a fragment
 * shader that blends each pixel towards a scaled copy, weighted by how far its luminance sits
 * above the threshold. After the base class links the program, onProgramLinked caches the
 * attribute and uniform locations that drawing code binds.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

/**
 * Per-pixel "highlight boost" shader. Brightens pixels whose luminance lies
 * above a soft threshold around 0.75 by {@code pow(1.5, intensity)}.
 */
public final class HighlightFilter extends ShaderProgram {

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}";

    /**
     * highlight_step gives weight 0.5 at luminance 0.75, about 0.98 at 0.85 and about 0.02 at
     * 0.65. Luminance uses Rec. 601 weights on the original color, intensity 0 leaves pixels
     * unchanged, and alpha is passed through.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "uniform sampler2D inputTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "uniform float intensity;\n" +
            "\n" +
            "float my_tanh(float x) {\n" +
            "    return (exp(x + x) - 1.0) / (exp(x + x) + 1.0);\n" +
            "}\n" +
            "\n" +
            "float highlight_step(float x) {\n" +
            "    return (my_tanh((x - 0.75) * 20.0) + 1.0) * 0.5;\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
            "\n" +
            "    vec3 brightened = texColor.rgb * pow(1.5, intensity);\n" +
            "\n" +
            "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
            "    \n" +
            "    texColor.rgb = mix(texColor.rgb, brightened, highlight_step(lum));\n" +
            "    texColor.rgb = clamp(texColor.rgb, 0.0, 1.0);\n" +
            "    gl_FragColor = texColor;\n" +
            "}";

    /**
     * Filled only in onProgramLinked; glGetAttribLocation and glGetUniformLocation return -1 for a
     * name the linked program does not use.
     */
    public int aPositionLocation;
    public int aTextureCoordLocation;
    public int intensityLocation;

    public HighlightFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public final void onProgramLinked() {
        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
    }
}
