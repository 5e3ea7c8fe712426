// Stand-in for the video-editing SDK's native audio frame converter (not served by any registry):
// a small Java replacement that converts interleaved PCM to 44100 Hz stereo in the target format.
package com.huawei.hms.videoeditor.sdk.engine.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Converts interleaved little-endian PCM of any rate, channel count and sample format to 44100 Hz
 * stereo. Mono is duplicated to both sides; more than two channels keep the first two. The rate
 * is changed by linear interpolation, carrying the position across calls so chunks join smoothly.
 */
public final class HmcAudioFrameConverter {
    public static final int OUT_RATE = 44100;

    public final o_2 from;
    public final int sampleRate;
    public final int channelCount;
    public final o_2 to;
    private boolean hasPrevious;
    private float previousLeft;
    private float previousRight;
    private double position;
    private boolean released;

    private HmcAudioFrameConverter(o_2 from, int sampleRate, int channelCount, o_2 to) {
        this.from = from;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.to = to;
    }

    /**
     * Null for a rate or channel count that is not positive.
     */
    public static HmcAudioFrameConverter a(o_2 from, int sampleRate, int channelCount, o_2 to) {
        if (from == null || to == null || sampleRate <= 0 || channelCount <= 0) {
            return null;
        }
        return new HmcAudioFrameConverter(from, sampleRate, channelCount, to);
    }

    private float read(ByteBuffer in, int offset) {
        switch (from) {
            case HMC_SAMPLE_FMT_U8:
                return ((in.get(offset) & 0xFF) - 128) / 128f;
            case HMC_SAMPLE_FMT_FLT:
                return in.getFloat(offset);
            default:
                return in.getShort(offset) / 32768f;
        }
    }

    private void write(ByteBuffer out, float value) {
        value = Math.max(-1f, Math.min(1f, value));
        switch (to) {
            case HMC_SAMPLE_FMT_U8:
                out.put((byte) (Math.round(value * 127f) + 128));
                break;
            case HMC_SAMPLE_FMT_FLT:
                out.putFloat(value);
                break;
            default:
                out.putShort((short) Math.max(-32768, Math.min(32767, Math.round(value * 32768f))));
                break;
        }
    }

    /**
     * Converted bytes; empty when nothing is due yet, null after release.
     */
    public byte[] c(byte[] pcm) {
        if (released || pcm == null) {
            return null;
        }
        int frameBytes = from.bytesPerSample * channelCount;
        int frames = pcm.length / frameBytes;
        if (frames == 0) {
            return new byte[0];
        }
        ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        // index 0 holds the last frame of the previous call, index i + 1 input frame i
        float[] left = new float[frames + 1];
        float[] right = new float[frames + 1];
        for (int i = 0; i < frames; i++) {
            int offset = i * frameBytes;
            left[i + 1] = read(in, offset);
            right[i + 1] = channelCount > 1 ? read(in, offset + from.bytesPerSample) : left[i + 1];
        }
        if (!hasPrevious) {
            left[0] = left[1];
            right[0] = right[1];
            position = 1.0;
            hasPrevious = true;
        } else {
            left[0] = previousLeft;
            right[0] = previousRight;
        }
        double step = (double) sampleRate / OUT_RATE;
        int outFrames = (int) Math.max(0, Math.ceil((frames - position) / step));
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2 * to.bytesPerSample).order(ByteOrder.LITTLE_ENDIAN);
        while (position < frames && out.remaining() >= 2 * to.bytesPerSample) {
            int index = (int) position;
            float fraction = (float) (position - index);
            write(out, left[index] + (left[index + 1] - left[index]) * fraction);
            write(out, right[index] + (right[index + 1] - right[index]) * fraction);
            position += step;
        }
        position -= frames;
        previousLeft = left[frames];
        previousRight = right[frames];
        byte[] result = new byte[out.position()];
        out.flip();
        out.get(result);
        return result;
    }

    public void b() {
        released = true;
    }
}
