package app.render3;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2;

/** Uniform types of the texture-sampling and HDR tone-map snippets. */
public final class HdrLuminance {
    public static final a_2 TEXTURE_TYPE = a_2.SAMPLER_2D;
    public static final a_2 LUMIN_PEAK = a_2.FLOAT;
    public static final a_2 LUMIN_TARGET = a_2.FLOAT;
}
