/*
 * Builds one of two GLES 2 programs, chosen by constructor. The no-argument form (mode 0) scales
 * RGB by 2^intensity as an exposure change. The boolean form (mode 1) lays sTexture, with its
 * alpha scaled by uOpacity, over sBaseTexture. onProgramLinked caches the locations and, in mode
 * 1, binds the samplers to texture units. setOpacity writes the single float uniform, and the
 * program must be in use when it is called.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

public final class OpacityBlendProgram extends ShaderProgram {
    /**
     * 0 for the exposure program and 1 for the blend program; it does not change after
     * construction.
     */
    public final int mode;
    public int texCoordLocation;
    public int positionLocation;
    public int opacityLocation;

    public OpacityBlendProgram() {
        // Example: intensity 1 doubles RGB, so 0.3 becomes 0.6 and 0.7 clamps from 1.4 to 1.0;
        // intensity -1 halves it. Alpha is untouched.
        super(
                "attribute vec4 aPosition;" +
                        "\n" +
                        "attribute vec4 aTextureCoord;" +
                        "\n" +
                        "varying vec2 textureCoordinate;" +
                        "\n" +
                        "void main() {" +
                        "\n" +
                        "    gl_Position = aPosition;" +
                        "\n" +
                        "    textureCoordinate = aTextureCoord.xy;" +
                        "\n" +
                        "}",

                "precision highp float;" + // 强制性的
                "\n" +
                        "uniform sampler2D inputTexture;" +
                "\n" +
                        "varying vec2 textureCoordinate;" +
                        "\n" +
                        "\n" +
                        "uniform float intensity;" +
                        "\n" +
                        "\n" +
                        "void main() {" +
                        "\n" +
                        "    vec4 texColor = texture2D(inputTexture, textureCoordinate);" +
                        "\n" +
                        "    texColor.rgb *= pow(2.0, intensity);" +
                        "\n" +
                        "    texColor.rgb = clamp(texColor.rgb, 0.0, 1.0);" +
                        "\n" +
                        "    gl_FragColor = texColor;" +
                        "\n" +
                        "}"
        );
        this.mode = 0;
    }

    public OpacityBlendProgram(boolean hasBaseTexture) {
        // With hasBaseTexture, the overlay is sampled with y flipped (1 - y) while the base
        // texture uses the raw coordinate; without it, both textures use the same coordinate. The
        // blend follows the over rule: alpha = a + b - a*b, and the color is weighted back by
        // alpha to give a non-premultiplied result. Example: overlay alpha 0.5 over an opaque base
        // gives alpha 1 and an even mix of the two colors. An alpha of 0 yields transparent black,
        // which avoids dividing by zero.
        super(
                hasBaseTexture
                        ? "attribute vec4 aPosition;" +
                        "                                  " +
                        "attribute vec4 aTextureCoord;" +
                        "                              " +
                        "varying vec2 vTextureCoord;" +
                        "                                " +
                        "varying vec2 vBaseTextureCoord;" +
                        "                            " +
                        "void main() {" +
                        "                                                  " +
                        "gl_Position = aPosition;" +
                        "                                   " +
                        "vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);" +
                        "                      " +
                        "vBaseTextureCoord = aTextureCoord.xy;" +
                        "                  " +
                        "}" +
                        "                                                          "
                        : "attribute vec4 aPosition;" +
                        "                                  " +
                        "attribute vec4 aTextureCoord;" +
                        "                              " +
                        "varying vec2 vTextureCoord;" +
                        "                                " +
                        "void main() {" +
                        "                                                  " +
                        "gl_Position = aPosition;" +
                        "                                   " +
                        "vTextureCoord = aTextureCoord.xy;" +
                        "                  " +
                        "}" +
                        "                                                          ",
                hasBaseTexture
                        ? "precision mediump float;" +
                        "varying vec2 vTextureCoord;" +
                        "varying vec2 vBaseTextureCoord;" +
                        "uniform sampler2D sTexture;" +
                        "uniform sampler2D sBaseTexture;" +
                        "uniform float uOpacity;" +
                        "void main() {" +
                        "    vec4 color = texture2D(sTexture, vTextureCoord);" +
                        "    color.a *= uOpacity;" +
                        "    vec4 baseColor = texture2D(sBaseTexture, vBaseTextureCoord);" +
                        "    float alpha = color.a + baseColor.a - color.a * baseColor.a;" +
                        "    gl_FragColor = alpha > 0.0 ? vec4((baseColor.rgb*baseColor.a*(1.0-color.a)+color.rgb*color.a)/alpha, alpha) : vec4(0.0);" +
                        "}"
                        : "precision mediump float;" +
                        "varying vec2 vTextureCoord;" +
                        "uniform sampler2D sTexture;" +
                        "uniform sampler2D sBaseTexture;" +
                        "uniform float uOpacity;" +
                        "void main() {" +
                        "    vec4 color = texture2D(sTexture, vTextureCoord);" +
                        "    color.a *= uOpacity;" +
                        "    vec4 baseColor = texture2D(sBaseTexture, vTextureCoord);" +
                        "    float alpha = color.a + baseColor.a - color.a * baseColor.a;" +
                        "    gl_FragColor = alpha > 0.0 ? vec4((baseColor.rgb*baseColor.a*(1.0-color.a)+color.rgb*color.a)/alpha, alpha) : vec4(0.0);" +
                        "}"
        );
        this.mode = 1;
        // The super constructor linked the program while mode was still 0; look the mode 1
        // locations up now.
        onProgramLinked();
    }

    @Override
    public final void onProgramLinked() {
        switch (mode) {
            default:
                this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
                this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
                this.opacityLocation = GLES20.glGetUniformLocation(this.programId, "intensity");
                return;
            case 1:
                // use() comes first, because glUniform calls affect only the program in use;
                // afterwards glUseProgram(0) leaves no program bound.
                this.use();
                this.positionLocation = this.getAttributeLocation("aPosition");
                GlUtils.checkLocation(this.positionLocation, "aPosition");
                this.texCoordLocation = this.getAttributeLocation("aTextureCoord");
                GlUtils.checkLocation(this.texCoordLocation, "aTextureCoord");
                this.opacityLocation = this.getUniformLocation("uOpacity");
                GlUtils.checkLocation(this.opacityLocation, "uOpacity");
                // Callers must bind the overlay to GL_TEXTURE0 and the base to GL_TEXTURE1.
                GLES20.glUniform1i(this.getUniformLocation("sTexture"), 0);
                GlUtils.checkGlError("glUniform1i");
                GLES20.glUniform1i(this.getUniformLocation("sBaseTexture"), 1);
                GlUtils.checkGlError("glUniform1i");
                // Opacity starts at 1, so the overlay is fully applied until it is changed.
                setOpacity(1.0f);
                GLES20.glUseProgram(0);
        }
    }

    public final void setOpacity(float opacity) {
        switch (mode) {
            default:
                // Mode 0 does not clamp the value, so negative or large intensities pass through
                // as exposure changes.
                GLES20.glUniform1f(this.opacityLocation, opacity);
                return;
            case 1:
                // Example: 1.7 becomes 1.0 and -0.3 becomes 0.0.
                opacity = Math.max(0.0f, Math.min(1.0f, opacity));

                GLES20.glUniform1f(this.opacityLocation, opacity);
                GlUtils.checkGlError("glUniform1f");
        }
    }

    public final int getPositionLocation() {
        return this.positionLocation;
    }

    public final int getTexCoordLocation() {
        // Both modes return the same field.
        switch (mode) {
            default:
                return this.texCoordLocation;
            case 1:
                return this.texCoordLocation;
        }
    }
}
