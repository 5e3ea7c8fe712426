// Stand-in for the video-editing SDK's effect lane (com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane, not served
// by any registry): a timeline lane of effects (r), with its index (p); trims (a) and removes (b) an effect by its
// index. Only the members the project calls.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.concurrent.CopyOnWriteArrayList;

public class HVEEffectLane {
    /** Index of the lane. */
    public int p;
    /** The effects, in order. */
    public final CopyOnWriteArrayList<HVEEffect> r = new CopyOnWriteArrayList<>();

    /** Trims amount off the start (TRIM_IN) or the end (TRIM_OUT) of the effect at index. */
    public boolean a(int index, long amount, HVEEffect.HVEEffectTrimType type) {
        if (index < 0 || index >= r.size()) {
            return false;
        }
        HVEEffect effect = r.get(index);
        if (type == HVEEffect.HVEEffectTrimType.TRIM_IN) {
            effect.j(effect.f() + amount);
        } else {
            effect.r(effect.k() - amount);
        }
        effect.J(effect.k() - effect.f());
        return true;
    }

    /** Removes the effect at index and numbers the rest by their place. */
    public boolean b(int index) {
        if (index < 0 || index >= r.size()) {
            return false;
        }
        r.remove(index);
        for (int i = 0; i < r.size(); i++) {
            r.get(i).u = i;
        }
        return true;
    }
}
