// Stand-in for the video-editing SDK's video lane (com.huawei.hms.videoeditor.sdk.lane.c, not served by any
// registry) while the tree's own copy, src/main/java/com/huawei/hms/videoeditor/sdk/lane/c.java, is out of the
// build (README, issue 13): a video lane of the timeline with the constructor of that copy. Delete this file
// when that copy comes in.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HVETimeLine$a;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import draft.LaneData;

public final class c extends HVELane {
    public final WeakReference<HuaweiVideoEditor> B;
    public final HVETimeLine z;

    public c(HVETimeLine$a config, HVETimeLine timeLine, WeakReference<HuaweiVideoEditor> editorRef) {
        super(config);
        this.B = editorRef;
        this.p = HVELane.HVELaneType.VIDEO;
        this.z = timeLine;
    }

    @Override
    public LaneData h() {
        LaneData laneData = new LaneData();
        laneData.index = q;
        laneData.startTime = n;
        laneData.endTime = o;
        return laneData;
    }

    @Override
    public void k() {
        o = r.isEmpty() ? n : r.get(r.size() - 1).o;
    }

    /** Splitting needs the engine, which is not rebuilt. */
    @Override
    public boolean q(int index, long point) {
        return false;
    }

    @Override
    public void s(LaneData laneData) {
        q = laneData.index;
    }
}
