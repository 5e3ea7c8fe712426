// Stand-in for the video-editing SDK's speed-change parameters (not served by any registry).
package com.huawei.hms.videoeditor.sdk.engine.audio;

/**
 * The PCM layout VariableSpeed works on: 44100 Hz, stereo, 16-bit.
 */
public final class AudioSpeedParameters {
    public int sampleRate = 44100;
    public int channelCount = 2;
    public int bitDepth = 16;
}
