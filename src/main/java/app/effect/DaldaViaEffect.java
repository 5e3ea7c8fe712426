package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Human tracking ("daldaVia"): follows the person the tracking engine finds. Made by EditorUtils.createEffect from its name.
 */
public final class DaldaViaEffect extends HVEEffect {
    /** The file of the asset whose person it follows. */
    public String assetPath;

    public DaldaViaEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.HUMAN_TRACKING);
    }
}
