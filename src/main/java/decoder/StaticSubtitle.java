/*
 * Holds a fixed list of cues with a single event at time 0. Any non-negative time returns the
 * whole list and a negative time returns an empty one; the next-event index is 0 only before time
 * 0.
 */
package decoder;

import java.util.Collections;
import java.util.List;

import text.Cue;
import text.Subtitle;

import util.Assertions;

public final class StaticSubtitle implements Subtitle {
    public final List<Cue> cues;

    @Override
    public final long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    public StaticSubtitle(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public final List<Cue> getCues(long j) {
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        return j < 0 ? 0 : -1;
    }
}
