package materials;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

/**
 * An effect a panel has put on the editor: the material it came from (type, path, id), the effect,
 * its span and its strength.
 */
public final class EffectEntry {
    public final int type;
    public final String path;
    public final String id;
    public final HVEEffect effect;
    public final long startTime;
    public final long endTime;
    public final float strength;

    public EffectEntry(int type, String path, String id, HVEEffect effect, long startTime, long endTime, float strength) {
        this.type = type;
        this.path = path;
        this.id = id;
        this.effect = effect;
        this.startTime = startTime;
        this.endTime = endTime;
        this.strength = strength;
    }
}
