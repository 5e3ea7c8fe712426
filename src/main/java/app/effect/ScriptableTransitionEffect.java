/*
 * Scriptable effect package typed as TRANSITION: the superclass constructor builds it from the
 * package options, then the type is replaced.
 */
package app.effect;

import app.effect.script.ScriptableEffect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * A scriptable effect package of type TRANSITION.
 */
public final class ScriptableTransitionEffect extends ScriptableEffect {
    public ScriptableTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options);
        // Assigned after super returns, so TRANSITION is the type the effect keeps.
        this.t = HVEEffectType.TRANSITION;
    }
}
