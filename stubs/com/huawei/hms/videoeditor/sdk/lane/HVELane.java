// Stand-in for the video-editing SDK's lane base (com.huawei.hms.videoeditor.sdk.lane.HVELane, not served by
// any registry): a lane's assets, span and index, and its lookups by index and time; only the members the
// project's lanes call and override.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine$a;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import draft.AssetData;
import draft.LaneData;
import id.LaneCallback;

public abstract class HVELane {
    public enum HVELaneType {
        VIDEO, AUDIO
    }

    public enum HVETrimType {
        TRIM_IN, TRIM_OUT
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

    /** The assets of list that are on screen somewhere in start..end (an asset ends before its o). */
    public static ArrayList<HVEAsset> b(List<HVEAsset> list, long start, long end) {
        ArrayList<HVEAsset> found = new ArrayList<>();
        for (HVEAsset asset : list) {
            if (asset.n <= end && asset.o > start) {
                found.add(asset);
            }
        }
        return found;
    }

    /** The asset at index, or null. */
    public HVEAsset m(int index) {
        return index >= 0 && index < r.size() ? r.get(index) : null;
    }

    /** Whether an asset already covers part of start..start + duration. */
    public boolean e(long start, long duration) {
        for (HVEAsset asset : r) {
            if (asset.n < start + duration && asset.o > start) {
                return true;
            }
        }
        return false;
    }

    /** Where an asset starting at start goes to keep the lane in time order. */
    public int a(HVEAsset asset, long start) {
        int index = 0;
        while (index < r.size() && r.get(index).n <= start) {
            index++;
        }
        return index;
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

    /** Removes the asset at index. */
    public boolean c(int index) {
        if (m(index) == null) {
            return false;
        }
        r.remove(index);
        k();
        i();
        return true;
    }

    /** Trims trimTime off the head (TRIM_IN) or the tail (TRIM_OUT) of the asset at index. */
    public boolean d(int index, long trimTime, HVETrimType type) {
        HVEAsset asset = m(index);
        if (asset == null) {
            return false;
        }
        boolean trimmed = type == HVETrimType.TRIM_IN ? asset.q(trimTime, asset.C()) : asset.r(trimTime, asset.C());
        k();
        return trimmed;
    }

    /** Puts asset at startTime for duration, where no other asset is. */
    public boolean f(HVEAsset asset, long startTime, long duration) {
        if (e(startTime, duration)) {
            return false;
        }
        asset.x(startTime);
        asset.w(startTime + duration);
        asset.s = q;
        r.add(a(asset, startTime), asset);
        k();
        i();
        return true;
    }
}
