/*
 * Mutable holder for the target and source paths, a cache key, a tag that starts as an empty
 * string and a string-keyed map of script effects that starts empty.
 */
package app.render3;

import java.util.HashMap;

public final class EffectParams {
    public String targetPath; public String sourcePath;
    public final HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> scriptEffects = new HashMap<>();
    public String cacheKey; public String tag = new String();
}
