package draft;

import app.data.EffectData;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A lane as the draft keeps it: its kind, position, span and the drafts of its assets and effects.
 */
public class LaneData {
    public Integer laneType;

    public int index;

    public Long startTime;

    public Long endTime;

    public boolean aspectLocked;

    public CopyOnWriteArrayList<AssetData> assets = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<EffectData> effects = new CopyOnWriteArrayList<>();
}
