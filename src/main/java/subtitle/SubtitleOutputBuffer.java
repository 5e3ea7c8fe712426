package subtitle;

import text.Subtitle;

/**
 * A decoded subtitle with the time of the sample it came from; release hands it back to its
 * decoder.
 */
public abstract class SubtitleOutputBuffer {
    public long timeUs;
    public int flags;
    public Subtitle subtitle;
    public long subsampleOffsetUs;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means the subtitle's own times are already absolute.
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        subtitle = null;
    }

    public abstract void release();
}
