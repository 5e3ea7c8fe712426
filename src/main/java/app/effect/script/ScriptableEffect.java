package app.effect.script;

import app.editor.util.EditorUtils;
import app.effect.EffectJson;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * An effect package run by its script: the type is the effectType its config.json names.
 */
public class ScriptableEffect extends HVEEffect {
    public final EffectScriptConfig config;

    public ScriptableEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.NORMAL);
        this.config = EditorUtils.parseEffectConfig(options.c + "/config.json");
        if (config != null) {
            this.t = EffectJson.typeOf(config.effectType);
        }
    }
}
