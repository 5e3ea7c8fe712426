// Stand-in for the video-editing SDK's audio sample format enum (not served by any registry).
package com.huawei.hms.videoeditor.sdk.engine.audio;

/**
 * PCM sample formats: unsigned 8-bit, signed 16-bit, 32-bit float.
 */
public enum o_2 {
    HMC_SAMPLE_FMT_U8(1),
    HMC_SAMPLE_FMT_S16(2),
    HMC_SAMPLE_FMT_FLT(4);

    public final int bytesPerSample;

    o_2(int bytesPerSample) {
        this.bytesPerSample = bytesPerSample;
    }
}
