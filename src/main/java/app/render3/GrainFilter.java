/*
 * Film-grain filter on a ShaderProgram. The vertex stage passes the position and texture
 * coordinate straight through. The fragment stage adds gradient noise to each sampled colour and
 * clamps the result to 0..1. onProgramLinked looks up the attribute and uniform locations after
 * linking. applyGrainDefaults then writes fixed grain size and luma values into the program
 * currently in use.
 */
package app.render3;

import android.opengl.GLES20;

import app.gl.ShaderProgram;
import render.GlUtils;

public final class GrainFilter extends ShaderProgram {
    /**
     * Locations filled by onProgramLinked. A name the linker dropped gives -1, and GL silently
     * ignores glUniform calls with location -1.
     */
    public int positionLoc;
    public int texCoordLoc;
    public int grainPowerLoc;
    public int grainSizeLoc;
    public int grainLumaLoc;
    public int resolutionXLoc;
    public int resolutionYLoc;

    /**
     * No matrix is applied, so aPosition must already be in clip space.
     */
    public GrainFilter() {
        super("attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    textureCoordinate = aTextureCoord.xy;\n"
            + "}", FRAGMENT_SHADER);
    }

    @Override
    public final void onProgramLinked() {
        // programId must hold a linked program when this runs, because locations are only valid
        // after linking.
        this.positionLoc = GLES20.glGetAttribLocation(programId, "aPosition");
        this.texCoordLoc = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        this.grainPowerLoc = GLES20.glGetUniformLocation(programId, "grain_power");
        this.grainSizeLoc = GLES20.glGetUniformLocation(programId, "grain_size");
        this.grainLumaLoc = GLES20.glGetUniformLocation(programId, "grain_luma");
        this.resolutionXLoc = GLES20.glGetUniformLocation(programId, "resolutionx");
        this.resolutionYLoc = GLES20.glGetUniformLocation(programId, "resolutiony");
    }

    /**
     * main rotates the coordinate by a fixed angle around the centre, correcting for the
     * resolutionx/resolutiony aspect ratio. It then scales the result by resolution / grain_size,
     * so each integer step of the noise lattice spans grain_size pixels; with width 1920 and
     * grain_size 1.3 that gives about 1477 cells across. pnoise3D hashes the lattice corners with
     * a sin-based random, blends them with the fade curve 6t^5-15t^4+10t^3, and samples at z = 0.
     * The noise is pushed toward zero as pow(lum, 4) grows, where lum depends on grain_luma times
     * the Rec.601 luma, and it is then added at grain_power * 0.25.
     */
    private static final String FRAGMENT_SHADER = ("precision highp float;\n"
        + "uniform sampler2D inputTexture;\n"
        + "varying vec2 textureCoordinate;\n"
        + "\n"
        + "uniform float grain_power;\n"
        + "uniform float grain_size;\n"
        + "uniform float grain_luma;\n"
        + "uniform float resolutionx;\n"
        + "uniform float resolutiony;\n"
        + "\n"
        + "vec4 random(vec2 tc){\n"
        + "    float noise = sin(dot(tc, vec2(12.9898, 78.233))) * 43758.5453;\n"
        + "    float noiseR = fract(noise)*2.0-1.0;\n"
        + "    float noiseG = fract(noise*1.2154)*2.0-1.0; \n"
        + "    float noiseB = fract(noise*1.3453)*2.0-1.0;\n"
        + "    float noiseA = fract(noise*1.3647)*2.0-1.0;\n"
        + "    return vec4(noiseR,noiseG,noiseB,noiseA);\n"
        + "}\n"
        + "\n"
        + "float fade(float t) {\n"
        + "    return t*t*t*(t*(t*6.0-15.0)+10.0);\n"
        + "}\n"
        + "\n"
        + "float pnoise3D(vec3 p) {\n"
        + "    const float permTexUnit = 1.0/256.0;\n"
        + "\n"
        + "    vec3 pi = permTexUnit*(floor(p)+0.5);\n"
        + "    vec3 pf = fract(p);\n"
        + "    \n"
        + "    float perm00 = random(pi.xy).a ;\n"
        + "    vec3  grad000 = random(vec2(perm00, pi.z)).rgb * 4.0 - 1.0;\n"
        + "    float n000 = dot(grad000, pf);\n"
        + "    vec3  grad001 = random(vec2(perm00, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
        + "    float n001 = dot(grad001, pf - vec3(0.0, 0.0, 1.0));\n"
        + "    \n"
        + "    // Noise contributions from (x=0, y=1), z=0 and z=1\n"
        + "    float perm01 = random(pi.xy + vec2(0.0, permTexUnit)).a ;\n"
        + "    vec3  grad010 = random(vec2(perm01, pi.z)).rgb * 4.0 - 1.0;\n"
        + "    float n010 = dot(grad010, pf - vec3(0.0, 1.0, 0.0));\n"
        + "    vec3  grad011 = random(vec2(perm01, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
        + "    float n011 = dot(grad011, pf - vec3(0.0, 1.0, 1.0));\n"
        + "\n"
        + "    // Noise contributions from (x=1, y=0), z=0 and z=1\n"
        + "    float perm10 = random(pi.xy + vec2(permTexUnit, 0.0)).a ;\n"
        + "    vec3  grad100 = random(vec2(perm10, pi.z)).rgb * 4.0 - 1.0;\n"
        + "    float n100 = dot(grad100, pf - vec3(1.0, 0.0, 0.0));\n"
        + "    vec3  grad101 = random(vec2(perm10, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
        + "    float n101 = dot(grad101, pf - vec3(1.0, 0.0, 1.0));\n"
        + "\n"
        + "    // Noise contributions from (x=1, y=1), z=0 and z=1\n"
        + "    float perm11 = random(pi.xy + vec2(permTexUnit, permTexUnit)).a ;\n"
        + "    vec3  grad110 = random(vec2(perm11, pi.z)).rgb * 4.0 - 1.0;\n"
        + "    float n110 = dot(grad110, pf - vec3(1.0, 1.0, 0.0));\n"
        + "    vec3  grad111 = random(vec2(perm11, pi.z + permTexUnit)).rgb * 4.0 - 1.0;\n"
        + "    float n111 = dot(grad111, pf - vec3(1.0, 1.0, 1.0));\n"
        + "\n"
        + "    // Blend contributions along x\n"
        + "    vec4 n_x = mix(vec4(n000, n001, n010, n011), vec4(n100, n101, n110, n111), fade(pf.x));\n"
        + "\n"
        + "    // Blend contributions along y\n"
        + "    vec2 n_xy = mix(n_x.xy, n_x.zw, fade(pf.y));\n"
        + "\n"
        + "    // Blend contributions along z\n"
        + "    float n_xyz = mix(n_xy.x, n_xy.y, fade(pf.z));\n"
        + "\n"
        + "    // We're done, return the final noise value.\n"
        + "    return n_xyz;\n"
        + "}\n"
        + "\n"
        + "vec2 coordRot(vec2 tc, float angle) {\n"
        + "    float aspectr = resolutionx / resolutiony;\n"
        + "    float rotX = ((tc.x*2.0-1.0)*aspectr*cos(angle)) - ((tc.y*2.0-1.0)*sin(angle));\n"
        + "    float rotY = ((tc.y*2.0-1.0)*cos(angle)) + ((tc.x*2.0-1.0)*aspectr*sin(angle));\n"
        + "    rotX = ((rotX/aspectr)*0.5+0.5);\n"
        + "    rotY = rotY*0.5+0.5;\n"
        + "    return vec2(rotX,rotY);\n"
        + "}\n"
        + "\n"
        + "void main() {\n"
        + "\tvec2 resolution = vec2(resolutionx,resolutiony);\n"
        + "    vec2 rotCoordsR = coordRot(textureCoordinate, 1.337);\n"
        + "    vec2 rot = rotCoordsR * resolution / grain_size;\n"
        + "\n"
        + "    vec3 noise = vec3(pnoise3D(vec3(rot.x, rot.y, 0.0)));\n"
        + "    \n"
        + "    vec4 col = texture2D(inputTexture, textureCoordinate);\n"
        + "\n"
        + "    // Noisiness response curve based on scene luminance\n"
        + "    vec3 lumcoeff = vec3(0.299, 0.587, 0.114);\n"
        + "    float luminance = mix(0.0,dot(col.rgb, lumcoeff),grain_luma);\n"
        + "    float lum = smoothstep(0.2, 0.0, luminance);\n"
        + "    lum += luminance;\n"
        + "    \n"
        + "    noise = mix(noise, vec3(0), pow(lum,4.0));\n"
        + "    col.rgb += noise * grain_power * 0.25;\n"
        + "    \n"
        + "    gl_FragColor = clamp(col, 0.0, 1.0);\n"
        + "}");

    /**
     * glUniform writes to the program currently in use, so this program must be bound first.
     * grain_power and the two resolution uniforms are not set here.
     */
    public final void applyGrainDefaults() {
        GLES20.glUniform1f(this.grainSizeLoc, 1.3f);
        GlUtils.checkGlError("glUniform1f");
        GLES20.glUniform1f(this.grainLumaLoc, 0.2f);
        GlUtils.checkGlError("glUniform1f");
    }
}
