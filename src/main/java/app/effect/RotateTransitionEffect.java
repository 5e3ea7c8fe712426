package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * The rotate-blur transition ("rotatetransition"). Made by EditorUtils.createEffect from its name.
 */
public final class RotateTransitionEffect extends HVEEffect {
    public RotateTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.TRANSITION);
    }
}
