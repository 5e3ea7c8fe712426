/*
 * GLES 2 program that tints a sampled texture by a temperature uniform, blends the tint in by
 * strength, and can rescale the result back to the original brightness. The vertex stage passes
 * the position through and forwards only the xy of the texture coordinate. After linking,
 * onProgramLinked stores the attribute and uniform locations that callers use to feed the draw.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class ColorTemperatureProgram extends ShaderProgram {
    /**
     * Filled by onProgramLinked; GL returns -1 for any name the linked program does not use
     * actively.
     */
    public int positionLocation;
    public int texCoordLocation;
    public int temperatureLocation;
    public int luminanceLocation;
    public int strengthLocation;

    public ColorTemperatureProgram() {
        // Per channel the tint is mat[0] / (temperature + mat[1]) + mat[2], clamped to 0..1. The
        // low matrix is used up to 6500 and the high one above it. With strength 0 the input is
        // left unchanged and with 1 the tint applies fully. The luminance step divides the
        // original luminance by the new one, with the denominator floored at 1e-5 so that black
        // does not divide by zero. Example: an original luminance of 0.5 against a tinted 0.4 with
        // factor 1 scales the result by 1.25, before the final clamp. Alpha is passed through
        // unchanged.
        super(
                "attribute vec4 aPosition;" +
                        "                                  \n" +
                        "attribute vec4 aTextureCoord;" +
                        "                              \n" +
                        "varying vec2 textureCoordinate;" +
                        "                            \n" +
                        "void main() {" +
                        "                                              \n" +
                        "    gl_Position = aPosition;" +
                        "                               \n" +
                        "    textureCoordinate = aTextureCoord.xy;" +
                        "                  \n" +
                        "}" +
                        "                                                          \n",
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "\n" +
                        "uniform float temperature;\n" +
                        "uniform float luminancePreservationFactor;\n" +
                        "uniform float strength;\n" +
                        "\n" +
                        "const mat3 lowTempMat = mat3 (0.0, -2902.1955373783176, -8257.7997278925690,\n" +
                        "                              0.0, 1669.5803561666639, 2575.2827530017594,\n" +
                        "                              1.0, 1.3302673723350029, 1.8993753891711275);\n" +
                        "\n" +
                        "const mat3 highTempMat = mat3 (1745.0425298314172, 1216.6168361476490, -8257.7997278925690,\n" +
                        "                               -2666.3474220535695, -2173.1012343082230, 2575.2827530017594,\n" +
                        "                               0.55995389139931482, 0.70381203140554553, 1.8993753891711275);\n" +
                        "\n" +
                        "const vec3 luminanceVector = vec3(0.2126, 0.7152, 0.0722);\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 original = texture2D(inputTexture, textureCoordinate);\n" +
                        "\n" +
                        "    mat3 mat = (temperature <= 6500.0) ? lowTempMat : highTempMat;\n" +
                        "    vec3 temperatureMixin = mix(\n" +
                        "        clamp(vec3(mat[0] / (vec3(temperature) + mat[1]) + mat[2]), vec3(0.0), vec3(1.0)),\n" +
                        "        vec3(1.0),\n" +
                        "        smoothstep(1000.0, 0.0, temperature)\n" +
                        "    );\n" +
                        "\n" +
                        "    vec3 result = mix(original.rgb, original.rgb * temperatureMixin, strength);\n" +
                        "    result *= mix(1.0, dot(original.rgb, luminanceVector) / max(dot(result, luminanceVector), 1e-5),\n" +
                        "                  luminancePreservationFactor);\n" +
                        "\n" +
                        "    gl_FragColor = vec4(clamp(result, 0.0, 1.0), original.a);\n" +
                        "}"
        );
    }

    @Override
    public final void onProgramLinked() {
        // Must run after linking, because locations exist only for a linked program.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        temperatureLocation = GLES20.glGetUniformLocation(programId, "temperature");
        luminanceLocation = GLES20.glGetUniformLocation(programId, "luminancePreservationFactor");
        strengthLocation = GLES20.glGetUniformLocation(programId, "strength");
    }
}
