package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Hair dyeing ("hairDyeing"): colours the hair the segmentation engine finds. Made by EditorUtils.createEffect from its name.
 */
public final class HairDyeingEffect extends HVEEffect {
    public HairDyeingEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.HAIR_DYEING);
    }
}
