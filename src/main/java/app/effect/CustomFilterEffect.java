package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * A user-made filter ("CustomFilter"). Made by EditorUtils.createEffect from its name.
 */
public final class CustomFilterEffect extends HVEEffect {
    public CustomFilterEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.FILTER);
    }
}
