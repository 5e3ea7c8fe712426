package app.effect;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

/**
 * The effect.json of a JSON-config effect package, as fastjson reads it: the effect's name and type.
 */
public class EffectJson {
    public String name;
    public String type;

    /**
     * The effect type of that name, NORMAL for none or an unknown one.
     */
    public static HVEEffect.HVEEffectType typeOf(String name) {
        for (HVEEffect.HVEEffectType type : HVEEffect.HVEEffectType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return HVEEffect.HVEEffectType.NORMAL;
    }
}
