/*
 * Shader snippet with two modes. Mode 0 contributes the PQ curve marked eotf, as PQForward and
 * PQForward3, and applies it to rgba.rgb. Any non-zero mode contributes only the name
 * "CommonHeader", and mode 1 also adds a GLSL ES 3.00 preamble with the external-image extension,
 * a fragColor output and a vTextureCoord input.
 */
package app.render3;

public final class PqForwardSnippet extends ShaderFunction {
    private final int mode;

    public PqForwardSnippet(int i) {
        this.mode = i;
    }

    @Override
    public final String getFunctionName() {
        // Every non-zero mode reports the same name "CommonHeader", and mode 0 reports
        // "RgbPqForward".
        return this.mode != 0 ? "CommonHeader" : "RgbPqForward";
    }

    @Override
    public final String getSetupSource() {
        return this.mode == 1 ? "#version 300 es\n#extension GL_OES_EGL_image_external_essl3 : enable\nprecision highp float;\nout vec4 fragColor;\nin vec2 vTextureCoord;\n" : "";
    }

    @Override
    public final String getHeaderSource() {
        // Input is clamped to 0..1 and max(0, ...) keeps values below b1 at 0, so pow never gets a
        // negative base.
        return this.mode != 0 ? "" : "float PQForward(float value) { // eotf\n    const float a1 = (2610.0) / (4096.0 * 4.0);\n    const float a2 = (2523.0 * 128.0) / 4096.0;\n    const float b1 = (3424.0) / 4096.0;\n    const float b2 = (2413.0 *  32.0) / 4096.0;\n    const float b3 = (2392.0 *  32.0) / 4096.0;\n    float tempValue = clamp(value, 0.0, 1.0);\n    tempValue = pow(tempValue, (1.0 / a2));\n    return (pow(max(0.0, (tempValue - b1)) / (b2 - b3 * tempValue), (1.0 / a1)));\n}\nvec3 PQForward3(vec3 rgb) { // eotf\n    const float a1 = (2610.0) / (4096.0 * 4.0);\n    const float a2 = (2523.0 * 128.0) / 4096.0;\n    const float b1 = (3424.0) / 4096.0;\n    const float b2 = (2413.0 *  32.0) / 4096.0;\n    const float b3 = (2392.0 *  32.0) / 4096.0;\n    vec3 tempValue = clamp(rgb, 0.0, 1.0);\n    tempValue = pow(tempValue, vec3(1.0 / a2));\n    return (pow(max(vec3(0.0), (tempValue - b1)) / (b2 - b3 * tempValue), vec3(1.0 / a1)));\n}\n";
    }

    @Override
    public final String getApplySource() {
        return this.mode != 0 ? "" : "rgba.rgb = PQForward3(rgba.rgb);\n";
    }
}
