package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Colour adjustment ("ColorAdjust"). Made by EditorUtils.createEffect from its name.
 */
public final class ColorAdjustEffect extends HVEEffect {
    public ColorAdjustEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.ADJUST);
    }
}
