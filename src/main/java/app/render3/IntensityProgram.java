package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

/**
 * Brightens pixels toward white, pushing dark pixels further than bright ones. With intensity 1.0,
 * a pixel of luminance 0.2 gets 1.0 * 0.8 * 0.27 = 0.216, so it moves 21.6% of the way to white. A
 * black pixel moves at most 27% and a white one not at all.
 */
public final class IntensityProgram extends ShaderProgram {

    public int positionLocation;
    public int texCoordLocation;
    public int intensityLocation;

    public IntensityProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public final void onProgramLinked() {
        // Initialize locations relevant to this specific program
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        
        // inputTexture is never looked up here, so the sampler keeps its default value of unit 0.
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
    }

    // --- Shader Source ---
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}";

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "uniform sampler2D inputTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "uniform float intensity;\n" +
            "\n" +
            "void main() {\n" +
            "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
            "\n" +
            "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
            "    \n" +
            "    float corrected_intensity = intensity * (1.0 - lum) * 0.27;\n" +
            "\n" +
            "    texColor.rgb = mix(texColor.rgb, vec3(1), corrected_intensity);\n" +
            "    texColor.rgb = clamp(texColor.rgb, 0.0, 1.0);\n" +
            "    gl_FragColor = texColor;\n" +
            "}";
}
