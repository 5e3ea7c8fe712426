/*
 * Shader program that maps each pixel through a lookup texture whose table varies across the
 * frame. The pixel's position selects four neighbouring 64×64 blocks of a 1024×1024 texture, each
 * block holding a 16-level color table. The four block results are interpolated bilinearly and
 * then mixed with the input by strength. onProgramLinked caches the attribute and uniform
 * locations.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

public final class LutFilter extends ShaderProgram {
    public int positionLocation;
    public int textureCoordLocation;
    /**
     * A strength of 0 keeps the input and 1 uses the table result; alpha always comes from the
     * input.
     */
    public int strengthLocation;
    public int inputTextureLocation;
    /**
     * The shader reads this texture as 16×16 blocks, each 0.0625 wide (64 of 1024 texels). Each
     * block is split into 4×4 tiles, each 0.015625 wide (16 texels).
     */
    public int lutTextureLocation;

    /**
     * Blue × 15 gives slices b0 and b1, its floor and ceil, each placed at column b mod 4 and row
     * b / 4 of a block. Red and green then span 15 of a tile's 16 texels from the first to the
     * last texel centre. For example, blue 0.5 gives 7.5, so tiles (3, 1) and (0, 2) are mixed
     * with bf = 0.5.
     */
    public LutFilter() {
        // Block indices come from textureCoordinate × 15. At (0.5, 0.5) this is 7.5, so blocks 7
        // and 8 on each axis (offsets 0.4375 and 0.5) are blended 50/50 on each axis.
        super(
                "attribute vec4 aPosition;                                  \n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {                                              \n" +
                        "    gl_Position = aPosition;                               \n" +
                        "    textureCoordinate = aTextureCoord.xy;\n" +
                        "}                                                          \n"
                ,
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform sampler2D lutTexture;\n" +
                        "uniform float strength;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 inputColor = texture2D(inputTexture, textureCoordinate);\n" +
                        "    vec2 xy = textureCoordinate * 15.0;\n" +
                        "    vec2 xy0 = floor(xy);\n" +
                        "    vec2 xy1 = ceil(xy);\n" +
                        "    vec2 xyf = fract(xy);\n" +
                        "\n" +
                        "    float blueColor = inputColor.b * 15.0;\n" +
                        "    float b0 = floor(blueColor);\n" +
                        "    float b1 = ceil(blueColor);\n" +
                        "    float bf = fract(blueColor);\n" +
                        "    vec2 quad1;\n" +
                        "    quad1.y = floor(b0 / 4.0);\n" +
                        "    quad1.x = b0 - (quad1.y * 4.0);\n" +
                        "    vec2 quad2;\n" +
                        "    quad2.y = floor(b1 / 4.0);\n" +
                        "    quad2.x = b1 - (quad2.y * 4.0);\n" +
                        "    vec2 texPos1;\n" +
                        "    texPos1.x = (quad1.x * 0.015625) + 0.5/1024.0 + ((0.015625 - 1.0/1024.0) * inputColor.r);\n" +
                        "    texPos1.y = (quad1.y * 0.015625) + 0.5/1024.0 + ((0.015625 - 1.0/1024.0) * inputColor.g);\n" +
                        "    vec2 texPos2;\n" +
                        "    texPos2.x = (quad2.x * 0.015625) + 0.5/1024.0 + ((0.015625 - 1.0/1024.0) * inputColor.r);\n" +
                        "    texPos2.y = (quad2.y * 0.015625) + 0.5/1024.0 + ((0.015625 - 1.0/1024.0) * inputColor.g);\n" +
                        "\n" +
                        "    vec2 xyOffset00 = vec2(xy0.x, xy0.y) * 0.0625;\n" +
                        "    vec4 color100 = texture2D(lutTexture, texPos1 + xyOffset00);\n" +
                        "    vec4 color200 = texture2D(lutTexture, texPos2 + xyOffset00);\n" +
                        "    vec4 color00 = mix(color100, color200, bf);\n" +
                        "\n" +
                        "    vec2 xyOffset10 = vec2(xy1.x, xy0.y) * 0.0625;\n" +
                        "    vec4 color110 = texture2D(lutTexture, texPos1 + xyOffset10);\n" +
                        "    vec4 color210 = texture2D(lutTexture, texPos2 + xyOffset10);\n" +
                        "    vec4 color10 = mix(color110, color210, bf);\n" +
                        "\n" +
                        "    vec2 xyOffset01 = vec2(xy0.x, xy1.y) * 0.0625;\n" +
                        "    vec4 color101 = texture2D(lutTexture, texPos1 + xyOffset01);\n" +
                        "    vec4 color201 = texture2D(lutTexture, texPos2 + xyOffset01);\n" +
                        "    vec4 color01 = mix(color101, color201, bf);\n" +
                        "\n" +
                        "    vec2 xyOffset11 = vec2(xy1.x, xy1.y) * 0.0625;\n" +
                        "    vec4 color111 = texture2D(lutTexture, texPos1 + xyOffset11);\n" +
                        "    vec4 color211 = texture2D(lutTexture, texPos2 + xyOffset11);\n" +
                        "    vec4 color11 = mix(color111, color211, bf);\n" +
                        "\n" +
                        "    vec4 color = mix(mix(color00, color10, xyf.x), mix(color01, color11, xyf.x), xyf.y);\n" +
                        "\n" +
                        "    gl_FragColor = mix(inputColor, vec4(color.rgb, inputColor.a), strength);\n" +
                        "}\n"
        );
    }

    @Override
    public final void onProgramLinked() {
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        GlUtils.checkLocation(this.positionLocation, "aPosition");
        this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        GlUtils.checkLocation(this.textureCoordLocation, "aTextureCoord");
        this.strengthLocation = GLES20.glGetUniformLocation(this.programId, "strength");
        GlUtils.checkLocation(this.strengthLocation, "strength");
        this.inputTextureLocation = GLES20.glGetUniformLocation(this.programId, "inputTexture");
        GlUtils.checkLocation(this.inputTextureLocation, "inputTexture");
        this.lutTextureLocation = GLES20.glGetUniformLocation(this.programId, "lutTexture");
        GlUtils.checkLocation(this.inputTextureLocation, "lutTexture");
    }
}
