/*
 * Builds a GL program for a zoom-and-blur transition between two textures and caches its locations
 * after linking. Type 0 selects variant A and any other type selects variant B. Both variants
 * share the vertex shader, the eased progress TT, the 21-sample radial blur and the switch from
 * inputImageTexture to inputImageTexture2 at TT 0.5; they differ only in how zoomNear scales
 * coordinates about the centre. Blur strength is TT before the switch and 1 - TT after it, so it
 * peaks at the cut and fades out at both ends.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class ZoomBlurShaderProgram extends ShaderProgram {
    public int positionLoc;
    public int texCoordLoc;

    /**
     * Sampler locations for the image shown up to TT 0.5 and the image shown after it.
     */
    public int textureLoc1;
    public int textureLoc2;
    /**
     * progress first passes through easeInOutQuint: 0.25 gives 0.015625, 0.5 gives 0.5 and 0.75
     * gives 0.984375, so most of the motion happens near the middle.
     */
    public int progressLoc;

    /**
     * inputWidth sets the shader's blur step, pixelStep = 5 / inputWidth.
     */
    public int heightLoc;
    public int widthLoc;
    public int zoomQuicknessLoc;

    /**
     * Any type other than 0, negative ones included, picks F_ZOOM_BLUR_B.
     */
    public ZoomBlurShaderProgram(int type) {
        super(VERTEX_SHADER,
                 type == 0 ? F_ZOOM_BLUR_A : F_ZOOM_BLUR_B);
    }


    /**
     * Passes positions through unchanged and hands the first two texture coordinate components to
     * the fragment shader.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";

    /**
     * Variant A samples the first image at 0.5 + (uv - 0.5) * (1 - TT), so it magnifies toward the
     * centre; at TT 0.4, uv 1.0 maps to 0.8. Above TT 0.5 the second image uses factor 2 - TT,
     * starting near 1.5 and reaching 1.0 at TT 1. With factor 1.5, edge uv 1.0 maps to 1.25, which
     * the blur folds back to 0.75. With width 1000, TT 0.5 and dir 0.5, the outermost sample sits
     * 0.005 * 10 * 0.5 * 2 * 0.5 = 0.025 away.
     */
    private static final String F_ZOOM_BLUR_A =
            "precision highp float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "#define uv0 vTextureCoord\n\n" +
                    "uniform int inputHeight;\n" +
                    "uniform int inputWidth;\n\n" +
                    "\n" +
                    "uniform float progress;\n\n" +
                    "uniform sampler2D inputImageTexture, inputImageTexture2;\n\n" +
                    "uniform float zoom_quickness;\n\n" +
                    "#define EPSILON 0.000001    \n\n" +
                    "vec2 zoomNear(vec2 uv, float amount){\n" +
                    "    vec2 UV = vec2(0.0);\n" +
                    "    if(amount < 0.5-EPSILON){       //correct critical precision\n" +
                    "        UV = 0.5 + ((uv - 0.5)*(1.0 - amount));\n" +
                    "    }else{\n" +
                    "        UV = 0.5 + ((uv - 0.5)*(2.0 - amount));\n" +
                    "    }\n" +
                    "    return UV;\n" +
                    "}\n\n" +
                    "vec3 blur(sampler2D Tex, vec2 uv, float iTime, float pixelStep){\n" +
                    "    \n" +
                    "    vec2 dir = uv - 0.5;//方向\n" +
                    "    // dir = normalize(dir);//单位向量\n" +
                    "    vec3 color = vec3(0.0);\n" +
                    "    const int len = 10;\n" +
                    "    for(int i= -len; i <= len; i++){\n" +
                    "        vec2 blurCoord = uv + pixelStep*float(i)*dir*2.0*iTime;\n" +
                    "        blurCoord = abs(blurCoord);\n" +
                    "        if(blurCoord.x > 1.0){\n" +
                    "            blurCoord.x = 2.0 - blurCoord.x;\n" +
                    "        }\n" +
                    "        if(blurCoord.y > 1.0){\n" +
                    "            blurCoord.y = 2.0 - blurCoord.y;\n" +
                    "        }\n" +
                    "        color += texture2D(Tex, blurCoord).rgb;\n" +
                    "    }\n" +
                    "    color /= float(2*len+1);\n" +
                    "    // color = texture2D(Tex, uv).rgb;\n" +
                    "    return color;\n" +
                    "}\n" +
                    "float easeInOutQuint(float t) \n" +
                    "{ \n" +
                    "    return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n" +
                    "}\n\n" +
                    "void main() {\n" +
                    "    float pixelStep = 10.0/float(inputWidth)*0.5;\n" +
                    "    float TT = easeInOutQuint(progress);\n" +
                    "\t// float progress = clamp(TT, 0.0, 1.0);\n\n" +
                    "    float nQuick = clamp(zoom_quickness, 0.0, 1.0);\n" +
                    "    vec2 uv1 = zoomNear(uv0, TT);\n" +
                    "    \n" +
                    "    if(TT <= 0.5){\n" +
                    "        vec3 colorA = blur(inputImageTexture, uv1, TT, pixelStep).rgb;\n" +
                    "        gl_FragColor = vec4(colorA, 1.0);\n" +
                    "    }else{\n" +
                    "        vec3 colorB = blur(inputImageTexture2, uv1, 1.0 - TT, pixelStep).rgb;\n" +
                    "        gl_FragColor = vec4(colorB, 1.0);\n" +
                    "    }\n" +
                    "    \n" +
                    "}";

    /**
     * Variant B reverses the motion. The first image uses factor 1 + TT, so it shrinks, with
     * mirrored edges, as the factor grows from 1.0 toward 1.5. The second image starts magnified
     * at factor 0.5 and settles at 1.0 when TT reaches 1. The blur's abs and 2 - x fold maps
     * coordinates from -1 up to 2 back into [0, 1].
     */
    private static final String F_ZOOM_BLUR_B =
            "precision highp float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "#define uv0 vTextureCoord\n\n" +
                    "uniform int inputHeight;\n" +
                    "uniform int inputWidth;\n\n" +
                    "\n" +
                    "uniform float progress;\n\n" +
                    "uniform sampler2D inputImageTexture, inputImageTexture2;\n\n" +
                    "uniform float zoom_quickness;\n\n" +
                    "#define EPSILON 0.000001    \n\n" +
                    "vec2 zoomNear(vec2 uv, float amount){\n" +
                    "    vec2 UV = vec2(0.0);\n" +
                    "    if(amount < 0.5-EPSILON){       //correct critical precision\n" +
                    "        UV = 0.5 + ((uv - 0.5)*(1.0 + amount));\n" +
                    "    }else{\n" +
                    "        UV = 0.5 + ((uv - 0.5)*(amount));\n" +
                    "    }\n" +
                    "    return UV;\n" +
                    "}\n" +
                    "vec3 blur(sampler2D Tex, vec2 uv, float iTime, float pixelStep){\n" +
                    "    \n" +
                    "    vec2 dir = uv - 0.5;//方向\n" +
                    "    // dir = normalize(dir);//单位向量\n" +
                    "    vec3 color = vec3(0.0);\n" +
                    "    const int len = 10;\n" +
                    "    for(int i= -len; i <= len; i++){\n" +
                    "        vec2 blurCoord = uv + pixelStep*float(i)*dir*2.0*iTime;\n" +
                    "        blurCoord = abs(blurCoord);\n" +
                    "        if(blurCoord.x > 1.0){\n" +
                    "            blurCoord.x = 2.0 - blurCoord.x;\n" +
                    "        }\n" +
                    "        if(blurCoord.y > 1.0){\n" +
                    "            blurCoord.y = 2.0 - blurCoord.y;\n" +
                    "        }\n" +
                    "        color += texture2D(Tex, blurCoord).rgb;\n" +
                    "    }\n" +
                    "    color /= float(2*len+1);\n" +
                    "    // color = texture2D(Tex, uv).rgb;\n" +
                    "    return color;\n" +
                    "}\n" +
                    "float easeInOutQuint(float t) \n" +
                    "{ \n" +
                    "    return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n" +
                    "}\n\n" +
                    "void main() {\n" +
                    "    float pixelStep = 10.0/float(inputWidth)*0.5;\n" +
                    "    float TT = easeInOutQuint(progress);\n" +
                    "\t// float progress = clamp(TT, 0.0, 1.0);\n\n" +
                    "    float nQuick = clamp(zoom_quickness, 0.0, 1.0);\n" +
                    "    vec2 uv1 = zoomNear(uv0, TT);\n" +
                    "    \n" +
                    "    if(TT <= 0.5){\n" +
                    "        vec3 colorA = blur(inputImageTexture, uv1, TT, pixelStep).rgb;\n" +
                    "        gl_FragColor = vec4(colorA, 1.0);\n" +
                    "    }else{\n" +
                    "        vec3 colorB = blur(inputImageTexture2, uv1, 1.0 - TT, pixelStep).rgb;\n" +
                    "        gl_FragColor = vec4(colorB, 1.0);\n" +
                    "    }\n" +
                    "    \n" +
                    "}";


    /**
     * Locations are read from the linked programId. A uniform absent from the linked program
     * returns -1, and GL ignores uniform writes to -1.
     */
    @Override
    public final void onProgramLinked() {
        textureLoc1 = GLES20.glGetUniformLocation(programId, "inputImageTexture");
        textureLoc2 = GLES20.glGetUniformLocation(programId, "inputImageTexture2");

        positionLoc = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(programId, "aTextureCoord");

        progressLoc = GLES20.glGetUniformLocation(programId, "progress");
        heightLoc = GLES20.glGetUniformLocation(programId, "inputHeight");
        widthLoc = GLES20.glGetUniformLocation(programId, "inputWidth");
        zoomQuicknessLoc = GLES20.glGetUniformLocation(programId, "zoom_quickness");
    }
}
