package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Face reenactment ("faceReenact"): the frames the cloud reenact service returns for the asset. Made by EditorUtils.createEffect from its name.
 */
public final class FaceReenactEffect extends HVEEffect {
    public FaceReenactEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.FACE_REENACT);
    }
}
