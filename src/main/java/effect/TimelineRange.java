/*
 * Immutable time span with an id and a list of timed float segments, read through getters.
 */
package effect;

import anim.curve.TimedFloat;

import java.util.List;

public final class TimelineRange {
    public final long startTime;
    public final long endTime;
    public final String id;
    public final long duration;
    public final List<TimedFloat> segments;

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getId() {
        return this.id;
    }

    public final List<TimedFloat> getSegments() {
        return this.segments;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * Duration is stored as passed rather than computed from endTime minus startTime, and the
     * segment list is kept by reference, so later changes by the caller show through getSegments.
     */
    public TimelineRange(String id, long startTime, long endTime, long duration, List<TimedFloat> segments) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.segments = segments;
    }
}
