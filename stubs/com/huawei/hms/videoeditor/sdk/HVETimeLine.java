// Stand-in for the video-editing SDK's timeline (com.huawei.hms.videoeditor.sdk.HVETimeLine, not served by any
// registry): the editor's video lanes, listed (A) and appended (p); only the members the project calls.
package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.sdk.lane.c;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HVETimeLine implements HVETimeLine$a {
    public final WeakReference<HuaweiVideoEditor> editorRef;
    public final CopyOnWriteArrayList<c> videoLanes = new CopyOnWriteArrayList<>();

    /** The current time (the time last asked for). */
    public long s;

    public HVETimeLine(WeakReference<HuaweiVideoEditor> editorRef) {
        this.editorRef = editorRef;
    }

    /** The video lanes, in order. */
    public List<c> A() {
        return videoLanes;
    }

    /** Appends a new, empty video lane and returns it. */
    public c p() {
        c lane = new c(this, this, editorRef);
        lane.q = videoLanes.size();
        videoLanes.add(lane);
        return lane;
    }

    /** Start (q) and end (r) of the timeline's span. */
    public long q;
    public long r;

    /** Seeks to time (the engine is not rebuilt: the time is only kept). */
    public void d(long time, boolean exact, com.huawei.hms.videoeditor.sdk.p.Z callback) {
        s = time;
    }

    /** Decodes, then prepares video and effects at time (the engine is not rebuilt: only the time is kept). */
    public void c(long time, boolean exact) {
        s = time;
    }

    public void F(long time) {
        s = time;
    }

    public void G(long time) {
        s = time;
    }
}
