package subtitle2;

import text.Cue;

/**
 * A cue with the time span, in microseconds, during which it shows.
 */
public final class CueEntry {
    public final Cue cue;
    public final long startTime;
    public final long endTime;

    public CueEntry(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
