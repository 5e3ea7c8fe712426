package app.audio;

/**
 * One block of PCM bytes with its format and timestamp. The constructor and getBytes clone the
 * array, but bytes is public and can be replaced directly.
 */
public final class AudioFrame {
    public final long timestampUs;
    public byte[] bytes;
    public final int bitDepth;
    public final int sampleRate;
    public final int channelCount;

    public AudioFrame(byte[] bytes, int bitDepth, int sampleRate, int channelCount, long timestampUs) {
        this.timestampUs = timestampUs;
        this.bytes = bytes.clone();
        this.bitDepth = bitDepth;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public final byte[] getBytes() {
        return this.bytes == null ? new byte[0] : this.bytes.clone();
    }
}
