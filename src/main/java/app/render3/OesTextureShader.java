/*
 * Supplies GLSL that declares an external OES sampler named oesTex and reads it at vTextureCoord
 * into rgba, so the host shader must define both names.
 */
package app.render3;

import java.util.HashMap;

public final class OesTextureShader extends ShaderFunction {
    @Override
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> getFunctions() {
        // The inherited map is filled in place; a repeated call overwrites the same key.
        HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> tf = functions;
        tf.put("oesTex", ShaderTypes.samplerExternalOes);
        return tf;
    }

    @Override
    public final String getHeaderSource() {
        return "uniform samplerExternalOES oesTex;\n";
    }

    @Override
    public final String getApplySource() {
        return "rgba = texture(oesTex, vTextureCoord);\n";
    }

    @Override
    public final String getFunctionName() {
        return "SampleOesTexture";
    }
}
