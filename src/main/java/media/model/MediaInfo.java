package media.model;

/**
 * What MediaProbe found in a file: the audio track's format and the video track's size, duration
 * (ms), bit rate (file size in KB * 8 per second), rotation, type and frame rate. Fields of a
 * missing track stay 0 or null.
 */
public final class MediaInfo {
    public String audioMime;
    public int sampleRate;
    public int channelCount;
    public int pcmEncoding;
    public String videoMime;
    public int width;
    public int height;
    public long durationMs;
    public long bitrate;
    public int rotation;
    public int frameRate;
}
