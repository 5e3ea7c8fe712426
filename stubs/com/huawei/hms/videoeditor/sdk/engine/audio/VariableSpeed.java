// Stand-in for the video-editing SDK's native variable-speed audio processor (not served by any
// registry): a small Java replacement that changes speed by resampling 16-bit PCM.
package com.huawei.hms.videoeditor.sdk.engine.audio;

import app.audio.AudioFrame;
import app.audio.AudioPackage;

import java.util.ArrayList;

/**
 * Plays 16-bit interleaved PCM faster or slower by linear-interpolation resampling: at speed 2
 * each frame keeps half its samples (pitch moves with the speed). h is true until e releases it.
 */
public final class VariableSpeed {
    public final AudioSpeedParameters params;
    public boolean h;
    private float speed = 1.0f;
    private double position;

    public VariableSpeed(AudioSpeedParameters params) {
        this.params = params;
        this.h = true;
    }

    public void d(float speed) {
        this.speed = speed;
    }

    /**
     * Null after release, or for a null package.
     */
    public AudioPackage c(AudioPackage audioPackage) {
        if (!h || audioPackage == null) {
            return null;
        }
        ArrayList<AudioFrame> frames = new ArrayList<>();
        for (AudioFrame frame : audioPackage.frames) {
            if (frame == null || frame.bitDepth != 16 || speed <= 0f) {
                frames.add(frame);
                continue;
            }
            byte[] in = frame.getBytes();
            int channels = Math.max(1, frame.channelCount);
            int inFrames = in.length / (2 * channels);
            int outFrames = (int) Math.max(0, Math.ceil((inFrames - 1 - position) / speed));
            byte[] out = new byte[outFrames * 2 * channels];
            int written = 0;
            while (position < inFrames - 1 && written < outFrames) {
                int index = (int) position;
                double fraction = position - index;
                for (int c = 0; c < channels; c++) {
                    int a = sample(in, index * channels + c);
                    int b = sample(in, (index + 1) * channels + c);
                    int value = (int) Math.round(a + (b - a) * fraction);
                    int o = (written * channels + c) * 2;
                    out[o] = (byte) value;
                    out[o + 1] = (byte) (value >> 8);
                }
                written++;
                position += speed;
            }
            position = Math.max(0, position - (inFrames - 1));
            byte[] result = new byte[written * 2 * channels];
            System.arraycopy(out, 0, result, 0, result.length);
            frames.add(new AudioFrame(result, 16, frame.sampleRate, frame.channelCount, frame.timestampUs));
        }
        AudioPackage result = new AudioPackage();
        result.frames = frames;
        return result;
    }

    private static int sample(byte[] bytes, int index) {
        return (short) ((bytes[index * 2] & 0xFF) | (bytes[index * 2 + 1] << 8));
    }

    public void e() {
        h = false;
    }
}
