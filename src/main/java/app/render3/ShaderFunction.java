package app.render3;

import java.util.HashMap;

/**
 * Base for GLSL snippets. Subclasses override only the parts they need, and the rest contribute
 * empty source.
 */
public abstract class ShaderFunction {
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> functions = new HashMap<>();
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> uniforms = functions;

    public HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> getFunctions() {
        return functions;
    }

    public String getHeaderSource() {
        return "";
    }

    public String getSetupSource() {
        return "";
    }

    public String getApplySource() {
        return "";
    }

    public abstract String getFunctionName();
}
