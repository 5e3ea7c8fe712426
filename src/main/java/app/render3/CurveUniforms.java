package app.render3;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2;

/** Uniform types of the SDR-to-HDR LUT snippet: the curve texture and its size. */
public final class CurveUniforms {
    public static final a_2 CURVE = a_2.SAMPLER_2D;
    public static final a_2 CURVE_SIZE = a_2.FLOAT;
}
