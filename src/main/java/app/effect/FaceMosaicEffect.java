package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Face mosaic ("faceMosaic"): pixelates the faces the face-privacy detector finds. Made by EditorUtils.createEffect from its name.
 */
public final class FaceMosaicEffect extends HVEEffect {
    public FaceMosaicEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.FACMOSAIC);
    }
}
