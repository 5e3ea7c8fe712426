/*
 * GLSL program that desaturates a texture. An inputLevel of 0 gives pure luminance grey, 1 gives
 * the original colour and values in between interpolate; alpha is kept unchanged.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class GreyscaleProgram extends ShaderProgram {
    public int aPositionLocation;
    public int aTextureCoordLocation;
    public int inputLevelLocation;

    /**
     * The vertex stage passes positions through and uses the xy of the texture coordinate. The
     * fragment stage weights RGB by 0.2125, 0.7154 and 0.0721, then clamps the mix. For example,
     * pure red has luminance 0.2125, so inputLevel 0.5 gives red 0.60625 and green and blue
     * 0.10625.
     */
    public GreyscaleProgram() {
        super(
                "attribute vec4 aPosition;                                  \n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {                                              \n" +
                        "    gl_Position = aPosition;                               \n" +
                        "    textureCoordinate = aTextureCoord.xy;                  \n" +
                        "}                                                          \n",
                "precision highp float;\n" +
                        "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform lowp float inputLevel;\n" +
                        "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                        "void main() {\n" +
                        "    lowp vec4 textureColor = texture2D(inputTexture, textureCoordinate);\n" +
                        "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
                        "    lowp vec3 greyScaleColor = vec3(luminance);\n" +
                        "    gl_FragColor = vec4(clamp(mix(greyScaleColor, textureColor.rgb, inputLevel), 0.0, 1.0), textureColor.w);\n" +
                        "}");
    }

    @Override
    public final void onProgramLinked() {
        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        inputLevelLocation = GLES20.glGetUniformLocation(programId, "inputLevel");

    }
}
