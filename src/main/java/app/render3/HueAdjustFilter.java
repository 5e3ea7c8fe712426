/*
 * Shader program that recolors each pixel through one of two 512×512 lookup textures laid out as
 * 8×8 tiles. It uses inputTexture2 when hueAdjust is positive and inputTexture3 otherwise, then
 * blends the result with the input by the absolute value of hueAdjust. onProgramLinked caches
 * locations without checking them.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class HueAdjustFilter extends ShaderProgram {
    public int positionLocation;
    public int textureCoordLocation;
    /**
     * The sign picks the table and the magnitude is the blend amount. A value of 0 returns the
     * input color unchanged, and alpha always comes from the input.
     */
    public int hueAdjustLocation;
    public int inputTexture2Location;
    public int inputTexture3Location;

    public HueAdjustFilter() {
        // Blue × 63 selects two neighbouring tiles (floor and ceil), mixed by its fraction, while
        // red and green address inside each 0.125-wide tile, inset by half a texel. For example,
        // blue 0.5 gives 31.5, so tile 31 (column 7, row 3) and tile 32 (column 0, row 4) are
        // mixed 50/50.
        super("attribute vec4 aPosition;attribute vec4 aTextureCoord;                              varying vec2 textureCoordinate;                            void main() {                                                  gl_Position = aPosition;                                   textureCoordinate = aTextureCoord.xy;                  }                                                          "
                ,
                "precision highp float;  uniform sampler2D inputTexture; uniform sampler2D inputTexture2; uniform sampler2D inputTexture3;  varying vec2 textureCoordinate; uniform float hueAdjust;  void main() {     float mprogress = abs(hueAdjust);     vec4 inputColor = texture2D(inputTexture, textureCoordinate);      float blueColor = inputColor.b * 63.0;      vec2 quad1;     quad1.y = floor(floor(blueColor) / 8.0);     quad1.x = floor(blueColor) - (quad1.y * 8.0);      vec2 quad2;     quad2.y = floor(ceil(blueColor) / 7.9999);     quad2.x = ceil(blueColor) - (quad2.y * 8.0);      vec2 uv1;     uv1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.r);     uv1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.g);      vec2 uv2;     uv2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.r);     uv2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * inputColor.g);      float alpha = fract(blueColor);    vec4 newColor = vec4(0.0);     if (hueAdjust > 0.0){          vec4 newColor1 = texture2D(inputTexture2, uv1);         vec4 newColor2 = texture2D(inputTexture2, uv2);         newColor = mix(newColor1, newColor2, alpha);     } else {          vec4 newColor1 = texture2D(inputTexture3, uv1);         vec4 newColor2 = texture2D(inputTexture3, uv2);         newColor = mix(newColor1, newColor2, alpha);     }      gl_FragColor = mix(inputColor, vec4(newColor.rgb, inputColor.w), mprogress); }"
        );
    }

    @Override
    public final void onProgramLinked() {
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        this.hueAdjustLocation = GLES20.glGetUniformLocation(this.programId, "hueAdjust");
        this.inputTexture2Location = GLES20.glGetUniformLocation(this.programId, "inputTexture2");
        this.inputTexture3Location = GLES20.glGetUniformLocation(this.programId, "inputTexture3");
    }
}
