package app.effect;

import app.editor.util.EditorUtils;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * An effect package described by its effect.json (or its config.json): the type is the one the file names.
 */
public final class JsonConfigEffect extends HVEEffect {
    public final EffectJson json;

    public JsonConfigEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.NORMAL);
        this.json = EditorUtils.parseJson(EffectJson.class, options.c + "/effect.json");
        if (json != null) {
            this.t = EffectJson.typeOf(json.type);
        }
    }
}
