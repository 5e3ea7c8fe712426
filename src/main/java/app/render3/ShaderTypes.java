package app.render3;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2;

/** Uniform types of the OES sampling snippet. */
public final class ShaderTypes {
    public static final a_2 samplerExternalOes = a_2.SAMPLER_EXTERNAL_OES;
}
