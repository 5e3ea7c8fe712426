package app.render3;

/**
 * Plain mutable holder. These values only apply until callers overwrite the fields.
 */
public final class EncoderSettings {

    public int startMs = 0;
    public int bitrate = 128;
    public int rotation = 0;
    public int width = 432;
    public int height = 432;
    public int paddingX = 0;
    public int frameRate = 4000;
    public int sampleRate = 400;
    public int channelCount = 0;
    public int keyFrameInterval = 0;
    public int profile = 0;
}
