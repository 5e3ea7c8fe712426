/*
 * Compiles a pass-through vertex shader with one of two fragment shaders chosen by mode, then
 * caches the attribute and uniform locations after linking; progress, pixel size and the two
 * samplers are set through those locations. The fragment shader stretches progress by 1.01, eases
 * it, and rotates the pixel coordinate about the image center by the eased value times a full
 * turn. It then averages 15 samples along a circular arc around that center. The first half blurs
 * inTexture, the second half blurs outTexture, and the last sliver shows outTexture unprocessed.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

// Rotating blur transition from inTexture to outTexture; mode 0 and the other mode rotate in opposite directions.

public final class RotateBlurProgram extends ShaderProgram {
    /**
     * Attribute locations for position and texture coordinate; the vertex shader passes both
     * through with no matrix, so positions must already be in clip space.
     */
    public int positionLocation;
    public int texCoordLocation;
    /**
     * u_progress is expected in [0,1]; the shader multiplies it by 1.01, so from about 0.990 on
     * the output is a plain outTexture sample.
     */
    public int progressLocation;
    /**
     * Sampler uniforms; unless they are set to different texture units, both default to unit 0 and
     * read the same texture.
     */
    public int inTextureLocation;
    public int outTextureLocation;
    /**
     * Pixel size of the input. The shader works in pixels, divides by this size to get sampling
     * coordinates, and folds out-of-range samples with it: with width 1000, an arc point at x =
     * 1010 is sampled at 1000 - mod(1010, 1000) = 990.
     */
    public int inputHeightLocation;
    public int inputWidthLocation;
    
    /**
     * The two variants differ in two places only. Mode 0 eases the first half with 2x², the other
     * mode with 4x³; both reach 0.5 at x = 0.5 and use 1 - (2 - 2x)³/2 afterwards. The sign of the
     * rotation angle also differs. Worked case, mode 0, progress 0.25: t = 0.2525, eased 2 ×
     * 0.2525² ≈ 0.1275, rotation ≈ 0.1275 × 2π ≈ 0.80 rad, blur intensity t × 2 = 0.505.
     */
    public RotateBlurProgram(final int mode){
        // rotateBlur turns the pixel into a radius and an angle around the center, then takes 15
        // samples, stepping the angle by 0.01 × intensity each time, so the arc spans 0.15 rad at
        // full intensity. Intensity rises as t × 2 to 1 at t = 0.5 and falls as (1 - t) × 2
        // afterwards. At t = 1 the rotation is a full turn and intensity is 0, so the result
        // essentially matches the direct outTexture sample used for t above 1.
        super(
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord.xy;\n" +
            "}\n",
            mode==0? "precision highp float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "#define textureCoordinate vTextureCoord\n" +
                "\n" +
                "uniform int inputHeight; \n" +
                "uniform int inputWidth;\n" +
                "\n" +
                "uniform sampler2D inTexture;\n" +
                "uniform sampler2D outTexture;\n" +
                "\n" +
                "uniform float u_progress;\n" +
                "\n" +
                "#define PI 3.14159265\n" +
                "\n" +
                "float easeInOutCubic(float x)\n" +
                "{\n" +
                "\treturn x < 0.5 ? 2.0 * x * x : 1.0 - pow( -2.0 * x + 2.0, 3.0 ) / 2.0;\n" +
                "}\n" +
                "vec2 rotate(vec2 videoImageCoord,vec2 centerImageCoord,float radianAngle)\n" +
                "{\n" +
                "    vec2 rotateCenter = centerImageCoord;\n" +
                "    float rotateAngle = radianAngle ;\n" +
                "    float cos=cos(rotateAngle);\n" +
                "    float sin=sin(rotateAngle);      \n" +
                "    mat3 rotateMat=mat3(cos,-sin,0.0,\n" +
                "                        sin,cos,0.0,\n" +
                "                        0.0,0.0,1.0);\n" +
                "    vec3 deltaOffset;\n" +
                "    deltaOffset = rotateMat*vec3(videoImageCoord.x- rotateCenter.x,videoImageCoord.y- rotateCenter.y,1.0);\n" +
                "    videoImageCoord.x = deltaOffset.x+rotateCenter.x;\n" +
                "    videoImageCoord.y = deltaOffset.y+rotateCenter.y;\n" +
                "    return videoImageCoord;\n" +
                "}\n" +
                "\n" +
                "vec3 rotateBlur(sampler2D tex,vec2 center,vec2 resolution,vec2 curCoord,float intensity)\n" +
                "{\n" +
                "\tvec2 dxy = curCoord - center;\n" +
                "\tfloat r = length(dxy);\n" +
                "\tfloat angle = atan(dxy.y,dxy.x);\n" +
                "\tint num = 15;\n" +
                "\n" +
                "\tvec3 color = vec3(0.0);\n" +
                "\tfloat step = 0.01;\n" +
                "\tfor(int i = 0; i < num; i++)\n" +
                "\t{\n" +
                "\t   angle += (step * intensity);\n" +
                "\t   \n" +
                "\t   float  newX = r*cos(angle) + center.x;  \n" +
                "\t   float  newY = r*sin(angle) + center.y;  \n" +
                "\t   newX = abs(newX);\n" +
                "\t   if(newX > resolution.x)\n" +
                "\t   \t\tnewX = resolution.x - mod(newX,resolution.x);\n" +
                "\t   newY = abs(newY);\n" +
                "\t   if(newY > resolution.y)\n" +
                "\t   \t\tnewY = resolution.y - mod(newY,resolution.y);\t   \n" +
                "\n" +
                "\t   color += texture2D(tex, vec2(newX, newY)/resolution).rgb;\n" +
                "\t}\n" +
                "\tcolor /= float(num);\t\n" +
                "\treturn color;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\tvec2 resolution = vec2(inputWidth,inputHeight);\n" +
                "\tvec2 rotateCenter = resolution * 0.5;\n" +
                "\tvec2 realCoord = textureCoordinate * resolution;\n" +
                "\n" +
                "\tfloat t = u_progress * 1.01;\n" +
                "\t// float bezier = pow((1.0 - t),3.0) * 0.25 + 3.0 * t * pow(1.0 - t,2.0) * 0.1 + \n" +
                "\t// \t\t\t\t3.0 * t * t * (1.0 - t) * 0.25 + pow(t,3.0);\n" +
                "\tfloat bezier = easeInOutCubic(t);\n" +
                "\n" +
                "\n" +
                "\tvec3 resultColor = vec3(0.0);\n" +
                "\trealCoord = rotate(realCoord,rotateCenter,bezier * PI * 2.0);\n" +
                "\tif(t <= 0.5)\n" +
                "\t{\n" +
                "\t\tresultColor = rotateBlur(inTexture,rotateCenter,resolution,realCoord,t * 2.0);\n" +
                "\t}\n" +
                "\telse if(t > 0.5 && t <= 1.0)\n" +
                "\t{\n" +
                "\t\tresultColor = rotateBlur(outTexture,rotateCenter,resolution,realCoord,(1.0 - t) * 2.0);\n" +
                "\t}\n" +
                "\telse\n" +
                "\t{\n" +
                "\t\tresultColor = texture2D(outTexture,textureCoordinate).rgb;\n" +
                "\t}\n" +
                "\n" +
                "\tgl_FragColor = vec4(resultColor,1.0);\n" +
                "}":
                "precision highp float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "#define textureCoordinate vTextureCoord\n" +
                "\n" +
                "uniform int inputHeight; \n" +
                "uniform int inputWidth;\n" +
                "\n" +
                "uniform sampler2D inTexture;\n" +
                "uniform sampler2D outTexture;\n" +
                "\n" +
                "uniform float u_progress;\n" +
                "\n" +
                "#define PI 3.14159265\n" +
                "\n" +
                "float easeInOutCubic(float x)\n" +
                "{\n" +
                "\treturn x < 0.5 ? 4.0 * x * x * x: 1.0 - pow( -2.0 * x + 2.0, 3.0 ) / 2.0;\n" +
                "}\n" +
                "vec2 rotate(vec2 videoImageCoord,vec2 centerImageCoord,float radianAngle)\n" +
                "{\n" +
                "    vec2 rotateCenter = centerImageCoord;\n" +
                "    float rotateAngle = radianAngle ;\n" +
                "    float cos=cos(rotateAngle);\n" +
                "    float sin=sin(rotateAngle);      \n" +
                "    mat3 rotateMat=mat3(cos,-sin,0.0,\n" +
                "                        sin,cos,0.0,\n" +
                "                        0.0,0.0,1.0);\n" +
                "    vec3 deltaOffset;\n" +
                "    deltaOffset = rotateMat*vec3(videoImageCoord.x- rotateCenter.x,videoImageCoord.y- rotateCenter.y,1.0);\n" +
                "    videoImageCoord.x = deltaOffset.x+rotateCenter.x;\n" +
                "    videoImageCoord.y = deltaOffset.y+rotateCenter.y;\n" +
                "    return videoImageCoord;\n" +
                "}\n" +
                "\n" +
                "vec3 rotateBlur(sampler2D tex,vec2 center,vec2 resolution,vec2 curCoord,float intensity)\n" +
                "{\n" +
                "\tvec2 dxy = curCoord - center;\n" +
                "\tfloat r = length(dxy);\n" +
                "\tfloat angle = atan(dxy.y,dxy.x);\n" +
                "\tint num = 15;\n" +
                "\n" +
                "\tvec3 color = vec3(0.0);\n" +
                "\tfloat step = 0.01;\n" +
                "\tfor(int i = 0; i < num; i++)\n" +
                "\t{\n" +
                "\t   angle += (step * intensity);\n" +
                "\t   \n" +
                "\t   float  newX = r*cos(angle) + center.x;  \n" +
                "\t   float  newY = r*sin(angle) + center.y;  \n" +
                "\t   newX = abs(newX);\n" +
                "\t   if(newX > resolution.x)\n" +
                "\t   \t\tnewX = resolution.x - mod(newX,resolution.x);\n" +
                "\t   newY = abs(newY);\n" +
                "\t   if(newY > resolution.y)\n" +
                "\t   \t\tnewY = resolution.y - mod(newY,resolution.y);\t   \n" +
                "\n" +
                "\t   color += texture2D(tex, vec2(newX, newY)/resolution).rgb;\n" +
                "\t}\n" +
                "\tcolor /= float(num);\t\n" +
                "\treturn color;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "\tvec2 resolution = vec2(inputWidth,inputHeight);\n" +
                "\tvec2 rotateCenter = resolution * 0.5;\n" +
                "\tvec2 realCoord = textureCoordinate * resolution;\n" +
                "\n" +
                "\tfloat t = u_progress * 1.01;\n" +
                "\t// float bezier = pow((1.0 - t),3.0) * 0.25 + 3.0 * t * pow(1.0 - t,2.0) * 0.1 + \n" +
                "\t// \t\t\t\t3.0 * t * t * (1.0 - t) * 0.25 + pow(t,3.0);\n" +
                "\tfloat bezier = easeInOutCubic(t);\n" +
                "\n" +
                "\n" +
                "\tvec3 resultColor = vec3(0.0);\n" +
                "\trealCoord = rotate(realCoord,rotateCenter,-bezier * PI * 2.0);\n" +
                "\tif(t <= 0.5)\n" +
                "\t{\n" +
                "\t\tresultColor = rotateBlur(inTexture,rotateCenter,resolution,realCoord,t * 2.0);\n" +
                "\t}\n" +
                "\telse if(t > 0.5 && t <= 1.0)\n" +
                "\t{\n" +
                "\t\tresultColor = rotateBlur(outTexture,rotateCenter,resolution,realCoord,(1.0 - t) * 2.0);\n" +
                "\t}\n" +
                "\telse\n" +
                "\t{\n" +
                "\t\tresultColor = texture2D(outTexture,textureCoordinate).rgb;\n" +
                "\t}\n" +
                "\n" +
                "\tgl_FragColor = vec4(resultColor,1.0);\n" +
                "}"
        );
    }
    @Override
    public void onProgramLinked() {
        inTextureLocation = GLES20.glGetUniformLocation(programId, "inTexture");
        outTextureLocation = GLES20.glGetUniformLocation(programId, "outTexture");
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        progressLocation = GLES20.glGetUniformLocation(programId, "u_progress");
        inputHeightLocation = GLES20.glGetUniformLocation(programId, "inputHeight");
        inputWidthLocation = GLES20.glGetUniformLocation(programId, "inputWidth");
    }
}
