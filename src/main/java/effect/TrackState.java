/*
 * Per-track state where index, label and index list are fixed, while timestamp can be replaced
 * through setTimestamp and offset is written directly.
 */
package effect;

import java.util.List;

public final class TrackState {
    public long offset;
    public long timestamp;
    public final int trackIndex;
    public final String label;
    public final List<Integer> indices;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getTrackIndex() {
        return this.trackIndex;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The boxed timestamp is unboxed, so passing null throws NullPointerException.
     */
    public TrackState(int trackIndex, String label, Long timestamp, List<Integer> indices) {
        this.trackIndex = trackIndex;
        this.label = label;
        this.timestamp = (long)timestamp;
        this.indices = indices;
    }
}
