/*
 * Adjustment effect that, on every render call, copies the stored float under "FILTER_STRENTH_KEY"
 * into the "Intensity" parameter and then lets the base effect draw.
 */
package app.effect;

import app.render.RenderContext;
import app.render2.BaseEffect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public final class AdjustEffect extends BaseEffect {
    public AdjustEffect(WeakReference<HuaweiVideoEditor> weakReference, com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.ADJUST);
    }

    @Override
    public final void g(long time, RenderContext renderContext) {
        // The copy must come before super.g, so the base render reads this frame's intensity.
        setParam(getFloatParam("FILTER_STRENTH_KEY"), "Intensity");
        super.g(time, renderContext);
    }
}
