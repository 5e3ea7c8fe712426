package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Body segmentation ("bodySeg"): keeps the people the segmentation engine finds. Made by EditorUtils.createEffect from its name.
 */
public final class BodySegEffect extends HVEEffect {
    /** The asset the masks were made for, whether its file's format is known, and the segmentation run feeding
     * the effect (null when none runs). */
    public String assetPath;
    public boolean isValidPath;
    public ai.imageedit.BodySegDecoder engine;

    public BodySegEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.BODY_SEG);
    }
}
