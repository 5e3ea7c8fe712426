/*
 * Immutable bundle tying an effect id to its track state, an int type, a path and an effect
 * object; only the type has a getter.
 */
package effect;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

public final class EffectInfo {
    public final int type;
    public final HVEEffect.a_2 effect;
    public final String id;
    public final TrackState category;
    public final String path;

    public int getType() {
        return this.type;
    }

    public EffectInfo(String id, TrackState category, int type, String path, HVEEffect.a_2 effect) {
        this.id = id;
        this.category = category;
        this.type = type;
        this.path = path;
        this.effect = effect;
    }
}
