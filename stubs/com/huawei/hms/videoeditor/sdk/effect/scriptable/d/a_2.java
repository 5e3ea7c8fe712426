// Stand-in for the video-editor SDK's scriptable-effect uniform type (com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2):
// the kind of value a shader snippet's uniform takes.
package com.huawei.hms.videoeditor.sdk.effect.scriptable.d;

public enum a_2 {
    FLOAT, SAMPLER_2D, SAMPLER_EXTERNAL_OES
}
