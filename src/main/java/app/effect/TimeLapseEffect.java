package app.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;

/**
 * Time-lapse ("timeLapse"): moves the sky and water the time-lapse detector finds. Made by EditorUtils.createEffect from its name.
 */
public final class TimeLapseEffect extends HVEEffect {
    public TimeLapseEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.a_2 options) {
        super(weakReference, options, HVEEffectType.TIME_LAPSE);
    }
}
