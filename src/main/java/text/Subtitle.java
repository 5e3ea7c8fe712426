package text;

import java.util.List;

/**
 * A subtitle: the cues shown at a time, and the times at which they change.
 */
public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
