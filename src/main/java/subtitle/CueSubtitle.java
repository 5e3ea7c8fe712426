/*
 * Holds a subtitle with a single event at time 0: before that time no cues show, and from it on
 * the fixed cue list does. EMPTY is one shared instance with no cues.
 */
package subtitle;

import text.Cue;
import text.Subtitle;

import java.util.Collections;
import java.util.List;

import util.Assertions;

public final class CueSubtitle implements Subtitle {

    public static final CueSubtitle EMPTY;

    public final List<Cue> cues;

    public CueSubtitle() {
        cues = Collections.emptyList();
    }

    public CueSubtitle(Cue cue) {
        cues = Collections.singletonList(cue);
    }

    static {
        EMPTY = new CueSubtitle();
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // A negative time gives index 0, the single event; any time at or after 0 gives -1,
        // meaning no later event.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public final long getEventTime(int index) {
        // Only index 0 exists, matching getEventTimeCount.
        Assertions.checkArgument(index == 0);
        return 0;
    }
}
