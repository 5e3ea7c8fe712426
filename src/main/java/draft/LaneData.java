package draft;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A lane as the draft keeps it: its kind, position, span and the drafts of its assets.
 */
public class LaneData {
    public Integer laneType;

    public int index;

    public Long startTime;

    public Long endTime;

    public boolean aspectLocked;

    public CopyOnWriteArrayList<AssetData> assets = new CopyOnWriteArrayList<>();
}
