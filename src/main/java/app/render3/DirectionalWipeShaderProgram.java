/*
 * Builds a GL program for a wipe transition between two textures and caches its attribute and
 * uniform locations once the program is linked. The fragment shader shifts each texture coordinate
 * by the eased progress along the sign of (directionx, directiony). Where the shifted point stays
 * inside [0, 1] it shows inTexture; everywhere else it shows outTexture, sampled at the wrapped
 * point.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;

public final class DirectionalWipeShaderProgram extends ShaderProgram {
    public int inTextureLoc;
    public int outTextureLoc;

    public int positionLoc;
    public int texCoordLoc;
    public int progressLoc;

    /**
     * The shader uses only the sign of each component, so 0 leaves that axis unshifted and any
     * positive value acts like 1.
     */
    public int directionXLoc;
    public int directionYLoc;

    public DirectionalWipeShaderProgram() {
        super(VERTEX_SHADER,
                F_WIPE);
    }

    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = aTextureCoord.xy;\n" +
            "}\n";

    /**
     * With direction (1, 0) and u_progress 0.5, the ease gives 0.5, so pixels with x above 0.5
     * leave the range and show outTexture. At progress 1 the shift is a full unit, and every pixel
     * except the left edge shows outTexture.
     */
    private static final String F_WIPE = "precision highp float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D inTexture;\n" +
            "uniform sampler2D outTexture;\n" +
            "uniform float u_progress; //唯一需改变值范围0.0-1.0\n" +
            "uniform float directionx;\n" +
            "uniform float directiony;\n" +
            "float easeInOutQuint(float t) \n" +
            "{ \n" +
            "    return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 direction = vec2(directionx, directiony);\n" +
            "    vec2 p = vTextureCoord + easeInOutQuint(u_progress) * sign(direction);\n" +
            "    vec2 f = fract(p);\n" +
            "    gl_FragColor = mix(texture2D(outTexture, f),texture2D(inTexture, f),step(0.0, p.y) * step(p.y, 1.0) * step(0.0, p.x) * step(p.x, 1.0));\n" +
            "}";

    /**
     * programId must name a linked program, and any name the linker did not keep comes back as -1.
     */
    @Override
    public final void onProgramLinked() {
        inTextureLoc = GLES20.glGetUniformLocation(programId, "inTexture");
        outTextureLoc = GLES20.glGetUniformLocation(programId, "outTexture");

        positionLoc = GLES20.glGetAttribLocation(programId, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(programId, "aTextureCoord");

        progressLoc = GLES20.glGetUniformLocation(programId, "u_progress");

        directionXLoc = GLES20.glGetUniformLocation(programId, "directionx");
        directionYLoc = GLES20.glGetUniformLocation(programId, "directiony");
    }
}
