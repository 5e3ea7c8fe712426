/*
 * Shader program that draws a full-screen quad in one of three modes picked by isColor: a centred
 * crop or zoom of the input, a solid color, or a radial blur of the cropped input. The vertex
 * shader passes aPosition through without using uMVPMatrix and turns the y texture coordinate into
 * 1 - y. onProgramLinked must run after linking to fill the location fields that uniforms are set
 * through.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

public final class CropColorBlurFilter extends ShaderProgram {

    /**
     * Attribute and uniform locations below stay 0 until onProgramLinked fills them.
     */
    public int textureCoordLocation;
    public int redLocation;
    public int greenLocation;
    public int blueLocation;
    public int alphaLocation;
    /**
     * isColor acts as a mode threshold: below 0.5 crops, above 1.0 paints r, g, b, a, and anything
     * in between blurs. For example, 1.0 selects the blur.
     */
    public int isColorLocation;
    /**
     * cutx and cuty scale sampling about the texture centre as uv = (uv - 0.5) * cut + 0.5. A
     * value of 0.5 samples only the middle half (x 0 maps to 0.25, x 1 to 0.75), and 1.0 leaves
     * the image unchanged.
     */
    public int cutXLocation;
    public int cutYLocation;
    /**
     * The blur radius in texture units is blurSize divided by resolution, for example 10 / 1000 =
     * 0.01 along each axis.
     */
    public int blurSizeLocation;
    public int resolutionLocation;
    public int positionLocation;
    public CropColorBlurFilter() {
        // The blur branch flips y back before sampling, so it reads the coordinates as the
        // attribute gave them. It then adds 16 directions × 4 radii (0.25, 0.5, 0.75 and 1.0 of
        // the radius) to the centre sample and divides by 16*4+1 = 65.
        super("uniform mat4 uMVPMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = vec2(aTextureCoord.x,1.0 - aTextureCoord.y);                  \n" +
                        "}\n",
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform float r;\n" +
                        "uniform float g;\n" +
                        "uniform float b;\n" +
                        "uniform float a;\n" +
                        "uniform float cutx;\n" +
                        "uniform float cuty;\n" +
                        "uniform float blurSize;\n" +
                        "uniform vec2 resolution;\n" +
                        "const float TwoPi = 6.28318530718;\n" +
                        "const float directions = 16.0;\n" +
                        "const float quality = 4.0;\n" +
                        "uniform float isColor;\n" +
                        "void main() { \n" +
                        "   if (isColor < 0.5) {\n" +
                        "      vec2 uv1 = vec2(textureCoordinate.x,textureCoordinate.y);\n" +
                        "      uv1.x = (uv1.x - 0.5)*cutx + 0.5;\n" +
                        "      uv1.y = (uv1.y - 0.5)*cuty + 0.5;\n" +
                        "     gl_FragColor = texture2D(inputTexture, uv1);\n" +
                        "   } else if(isColor > 1.0) {\n" +
                        "        gl_FragColor = vec4(r, g, b, a);\n" +
                        "    } else {" +
                        "        vec2 uv = vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n" +
                        "        uv.x = (uv.x - 0.5)*cutx + 0.5;\n" +
                        "        uv.y = (uv.y - 0.5)*cuty + 0.5;\n" +
                        "        vec4 color = texture2D(inputTexture, uv);\n" +
                        "        vec2 radius = vec2(blurSize) / resolution;\n" +
                        "        float angular_step = TwoPi / directions;\n" +
                        "        float radial_step = 1.0 / quality;\n" +
                        "        for (float dir = 0.0; dir < TwoPi; dir += angular_step) {\n" +
                        "            for (float i = 1.0 / quality; i <= 1.0; i += radial_step) {\n" +
                        "                color += texture2D(inputTexture, uv + vec2(cos(dir), sin(dir)) * radius * i);\n" +
                        "            }\n" +
                        "        }\n" +
                        "        gl_FragColor =  clamp(color / (directions * quality + 1.0), 0.0, 1.0);\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public final void onProgramLinked() {
        // Position, texture coordinate, color and mode locations go through checkLocation. The
        // cutx, cuty, blurSize and resolution locations are stored unchecked, so a -1 result stays
        // in those fields.
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        GlUtils.checkLocation(this.positionLocation, "aPosition");
        this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        GlUtils.checkLocation(this.textureCoordLocation, "aTextureCoord");
        this.redLocation = GLES20.glGetUniformLocation(this.programId, "r");
        GlUtils.checkLocation(this.redLocation, "r");
        this.greenLocation = GLES20.glGetUniformLocation(this.programId, "g");
        GlUtils.checkLocation(this.greenLocation, "g");
        this.blueLocation = GLES20.glGetUniformLocation(this.programId, "b");
        GlUtils.checkLocation(this.blueLocation, "b");
        this.alphaLocation = GLES20.glGetUniformLocation(this.programId, "a");
        GlUtils.checkLocation(this.alphaLocation, "a");
        this.isColorLocation = GLES20.glGetUniformLocation(this.programId, "isColor");
        GlUtils.checkLocation(this.isColorLocation, "isColor");
        this.cutXLocation = GLES20.glGetUniformLocation(this.programId, "cutx");
        this.cutYLocation = GLES20.glGetUniformLocation(this.programId, "cuty");
        this.blurSizeLocation = GLES20.glGetUniformLocation(this.programId, "blurSize");
        this.resolutionLocation = GLES20.glGetUniformLocation(this.programId, "resolution");
    }
}
