/*
 * Supplies the shader pieces for reading a texture: a tex sampler uniform in the header and a
 * statement that loads rgba from tex at vTextureCoord.
 */
package app.render3;

import java.util.HashMap;

/**
 * Samples the RGBA value from a texture.
 */
public final class SampleTextureFilter extends ShaderFunction {
    @Override
    public final String getHeaderSource() {
        return "uniform sampler2D tex;\n";
    }

    /**
     * getApplySource
     *
     * @return applySource
     */
    @Override
    public final String getApplySource() {
        return "rgba = texture(tex, vTextureCoord);\n";
    }

    /**
     * getFunctionName
     *
     * @return FunctionName
     */
    @Override
    public final String getFunctionName() {
        return "SampleRgbaTexture";
    }

    @Override
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> getFunctions() {
        // Adds tex, typed as HdrLuminance.TEXTURE_TYPE, to the inherited uniforms map itself
        // rather than to a copy, and returns that same map.
        HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> map = uniforms;
        map.put("tex", HdrLuminance.TEXTURE_TYPE);
        return map;
    }
}
