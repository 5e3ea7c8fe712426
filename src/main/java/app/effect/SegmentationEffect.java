package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Object segmentation ("segmentation"): keeps the object the segmentation engine finds. Made by EditorUtils.createEffect from its name.
 */
public final class SegmentationEffect extends HVEEffect {
    public SegmentationEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.SEGMENTATION);
    }
}
