/*
 * Builds a GL program that lifts the dark parts of a sampled texture. The fragment shader blends
 * each pixel toward a brightened copy, weighted by how dark the pixel is, and leaves alpha
 * unchanged. Once the program is linked, the handles for position, texture coordinates and
 * intensity are looked up for the drawing code.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class BrightenProgram extends ShaderProgram {
    public int positionLocation;
    public int textureCoordLocation;
    public int intensityLocation;

    /**
     * cor_int = 0.15 * intensity pulls every channel toward 1. shadows_step is near 1 below
     * luminance 0.25 and near 0 above it. With intensity 1, a gray pixel at 0.1 becomes 0.15 + 0.1
     * * 0.85 = 0.235, because its step is about 0.997.
     */
    public BrightenProgram() {
        super("attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}",
    "precision highp float;\n" +
    "uniform sampler2D inputTexture;\n" +
    "varying vec2 textureCoordinate;\n" +
    "\n" +
    "uniform float intensity;\n" +
    "\n" +
    "float my_tanh(float x) { // old GLSL doesnt support tanh\n" +
    "    return (exp(x + x) - 1.0) / (exp(x + x) + 1.0);\n" +
    "}\n" +
    "\n" +
    "float shadows_step(float x) {\n" +
    "    return 1.0 - (my_tanh((x - 0.25) * 20.0) + 1.0) * 0.5;\n" +
    "}\n" +
    "\n" +
    "void main() {\n" +
    "    vec4 texColor = texture2D(inputTexture, textureCoordinate);\n" +
    "\n" +
    "    float cor_int = 0.15 * intensity;\n" +
    "\n" +
    "    vec3 brightened = cor_int + texColor.rgb * (1.0 - cor_int);\n" +
    "\n" +
    "    float lum = dot(vec3(0.299, 0.587, 0.114), texColor.rgb);\n" +
    "    \n" +
    "    texColor.rgb = mix(texColor.rgb, brightened, shadows_step(lum));\n" +
    "    texColor.rgb = clamp(texColor.rgb, 0.0, 1.0);\n" +
    "    gl_FragColor = texColor;\n" +
    "}");
    }

    @Override
    public final void onProgramLinked() {
        // These names must match the shader sources above; a name with no active match yields -1.
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        intensityLocation = GLES20.glGetUniformLocation(programId, "intensity");
    }
}
