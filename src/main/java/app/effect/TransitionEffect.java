package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * A transition ("transition") between two neighbouring assets. Made by EditorUtils.createEffect from its name.
 */
public final class TransitionEffect extends HVEEffect {
    public TransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.TRANSITION);
    }
}
