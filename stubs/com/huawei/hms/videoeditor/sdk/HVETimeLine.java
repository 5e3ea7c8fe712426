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

    /** The template's cover image (l sets it). */
    public String coverPath;

    public void l(String path) {
        coverPath = path;
    }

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

    /** The effect lanes. */
    public final CopyOnWriteArrayList<com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane> w = new CopyOnWriteArrayList<>();

    /**
     * Moves the asset at assetIndex of video lane laneIndex to lane targetLaneIndex, at start for duration; false
     * (nothing moved) when a lane or the asset is missing or the target lane has no room there.
     */
    public boolean L(com.huawei.hms.videoeditor.sdk.lane.HVELane.HVELaneType type, int laneIndex, int assetIndex,
            int targetLaneIndex, long start, long duration) {
        if (type != com.huawei.hms.videoeditor.sdk.lane.HVELane.HVELaneType.VIDEO || laneIndex >= videoLanes.size()
                || targetLaneIndex >= videoLanes.size()) {
            return false;
        }
        c from = videoLanes.get(laneIndex);
        c to = videoLanes.get(targetLaneIndex);
        com.huawei.hms.videoeditor.sdk.asset.HVEAsset asset = from.m(assetIndex);
        if (asset == null || to.e(start, duration)) {
            return false;
        }
        from.r.remove(asset);
        from.k();
        from.i();
        return to.f(asset, start, duration);
    }

    /** Moves the effect at effectIndex of effect lane laneIndex to start at start on lane targetLaneIndex. */
    public void M(int laneIndex, int effectIndex, int targetLaneIndex, long start) {
        if (laneIndex >= w.size() || targetLaneIndex >= w.size()) {
            return;
        }
        com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane lane = w.get(laneIndex);
        if (effectIndex < 0 || effectIndex >= lane.r.size()) {
            return;
        }
        com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect = lane.r.get(effectIndex);
        long length = effect.k() - effect.f();
        effect.j(start);
        effect.r(start + length);
        if (targetLaneIndex != laneIndex) {
            lane.b(effectIndex);
            com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane target = w.get(targetLaneIndex);
            effect.u = target.r.size();
            target.r.add(effect);
        }
    }

    /** Recomputes the timeline's end (r) from its video and effect lanes. */
    public void O() {
        long end = 0L;
        for (c lane : videoLanes) {
            end = Math.max(end, lane.o);
        }
        for (com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane lane : w) {
            for (com.huawei.hms.videoeditor.sdk.effect.HVEEffect effect : lane.r) {
                end = Math.max(end, effect.k());
            }
        }
        r = end;
    }

    /** The video lane at index, null when there is none. */
    public c u(int index) {
        return index >= 0 && index < videoLanes.size() ? videoLanes.get(index) : null;
    }

    /**
     * Hands the recorder the timeline's audio mix for the 40 ms at time (44.1 kHz stereo 16-bit PCM). The engine
     * is not rebuilt and this timeline holds no audio lanes, so the mix is silence.
     */
    public void j(app.render3.ExportRecorder recorder, long time) {
        if (recorder != null) {
            recorder.enqueueAudio(new byte[44100 * 40 / 1000 * 2 * 2]);
        }
    }
}
