// Stand-in for the video-editing SDK's lane base (com.huawei.hms.videoeditor.sdk.lane.HVELane, not served by
// any registry): a lane's assets, span and index; only the members the project's lanes call and override.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine$a;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import draft.AssetData;
import draft.LaneData;
import id.LaneCallback;

public abstract class HVELane {
    public enum HVELaneType {
        VIDEO, AUDIO
    }

    public final HVETimeLine$a config;
    /** Start and end of the lane. */
    public long n;
    public long o;
    public HVELaneType p;
    /** Index of the lane. */
    public int q;
    /** The assets, in order. */
    public final CopyOnWriteArrayList<HVEAsset> r = new CopyOnWriteArrayList<>();
    public LaneCallback s;
    /** Id of the editor that owns the lane. */
    public String t;
    /** Draft entries whose file was missing at load. */
    public final CopyOnWriteArrayList<AssetData> u = new CopyOnWriteArrayList<>();

    public HVELane(HVETimeLine$a config) {
        this.config = config;
    }

    /** Whether list holds a draft of the same file and span as data. */
    public static boolean g(AssetData data, List<AssetData> list) {
        for (AssetData other : list) {
            if (other.path != null && other.path.equals(data.path) && other.startTime == data.startTime
                    && other.endTime == data.endTime) {
                return true;
            }
        }
        return false;
    }

    public HVELaneType getType() {
        return p;
    }

    /** The lane's draft. */
    public abstract Object h();

    /** Numbers the assets by their place and gives them the lane's index. */
    public void i() {
        for (int index = 0; index < r.size(); index++) {
            HVEAsset asset = r.get(index);
            asset.r = index;
            asset.s = q;
        }
    }

    /** Recomputes the lane's end. */
    public abstract void k();

    /** Splits the asset at index, point after its start. */
    public abstract boolean q(int index, long point);

    /** Loads the lane from its draft. */
    public abstract void s(LaneData laneData);
}
