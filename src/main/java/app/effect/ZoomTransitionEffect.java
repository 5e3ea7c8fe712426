package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * The zoom-blur transition ("zoomtransition"). Made by EditorUtils.createEffect from its name.
 */
public final class ZoomTransitionEffect extends HVEEffect {
    public ZoomTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.TRANSITION);
    }
}
