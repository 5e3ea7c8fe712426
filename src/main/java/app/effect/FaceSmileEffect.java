package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Smiling faces ("faceSmile"): the frames the cloud smile service returns for the asset. Made by EditorUtils.createEffect from its name.
 */
public final class FaceSmileEffect extends HVEEffect {
    public FaceSmileEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.FACE_SMILE);
    }
}
