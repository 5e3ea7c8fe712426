package subtitle2;

import java.util.Comparator;

/**
 * Orders cue entries by start time, earliest first.
 */
public final class CueComparatorCustom implements Comparator<CueEntry> {
    @Override
    public int compare(CueEntry a, CueEntry b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
