/*
 * Audio lane of a timeline, working on a shared set of lane fields. r holds the live assets, u
 * holds draft entries whose files were missing, and n and o hold the lane's start and end. h
 * writes a LaneData draft from r and u, and s rebuilds r and u from such a draft. k recomputes the
 * end time from r and notifies the lane callback. q splits one asset in two at a time point and
 * redistributes its fades, then calls k. t prepares the assets that implement PlaybackController,
 * and r checks whether an asset path is valid, reporting any failure.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HVETimeLine$a;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.util.k_2;

import draft.AssetData;
import draft.LaneData;

import id.LaneCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util3.Logger2;
import app.ai.callbacks.PlaybackController;

import report.AssetReport;
import report.ReportTask;

import sort.DataComparator;

import logutil.LogUtil;

public final class a_2 extends HVELane {
    /**
     * Passed to each asset built in s(); being weak, it does not keep the editor reachable.
     */
    public final WeakReference<HuaweiVideoEditor> v;

    public a_2(HVETimeLine$a timeLineCallback, WeakReference editorRef) {
        super(timeLineCallback);
        this.p = HVELane.HVELaneType.AUDIO;
        this.v = editorRef;
    }

    @Override
    public final Object h() {
        LaneData laneData = new LaneData();
        laneData.index = 0;
        laneData.startTime = this.n;
        laneData.endTime = this.o;
        ArrayList arrayList = new ArrayList();
        Iterator<HVEAsset> it = this.r.iterator();
        while (it.hasNext()) {
            arrayList.add((AssetData) it.next().h());
        }

        CopyOnWriteArrayList<AssetData> copyOnWriteArrayList = this.u;
        if (!copyOnWriteArrayList.isEmpty()) {
            Iterator<AssetData> it2 = copyOnWriteArrayList.iterator();
            while (it2.hasNext()) {
                AssetData next = it2.next();
                if (!HVELane.g(next, arrayList)) {
                    arrayList.add(next);
                }
            }
        }
        // Stored as a copy-on-write list, the same kind s() reads back.
        laneData.assets = new CopyOnWriteArrayList(arrayList);
        return laneData;
    }

    @Override
    public final void k() {
        Iterator<HVEAsset> it = this.r.iterator();
        // With no assets maxEnd stays n, so o equals n.
        long maxEnd = this.n;
        while (it.hasNext()) {
            HVEAsset next = it.next();
            long end = next.o;
            if (end > maxEnd) {
                maxEnd = end;
            }
        }
        // For example, n=1000 with asset ends 4000 and 2500 gives o=4000.
        this.o = maxEnd;
        // Read once into a local variable so the null check and the call use the same callback.
        LaneCallback s = this.s;
        if (s != null) {
            s.onUpdate();
        }
    }

    @Override
    public final boolean q(int index, long point) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.r;
        // Rejects a negative or too-large index before get(), which would otherwise throw.
        if (index >= copyOnWriteArrayList.size() || index < 0) {
            Logger2.warn("splitAsset invalid param: " + index);
            return false;
        }
        Logger2.info("splitAsset index: " + index + " point: " + point);
        com.huawei.hms.videoeditor.sdk.asset.a_2 asset =
                (com.huawei.hms.videoeditor.sdk.asset.a_2) copyOnWriteArrayList.get(index);
        if (asset != null) {
            float realWidth = asset.Q;
            com.huawei.hms.videoeditor.sdk.asset.a_2 first = asset.u();
            first.y = asset.y;
            first.x(asset.n);
            first.w(asset.n + point);
            first.p = asset.p;
            long remaining = asset.o - asset.n - point;
            // The first piece's q grows by the cut-off remainder scaled by Q; for q=0, Q=1 and
            // remainder 5000-1000-1500=2500, the new q is 2500.
            first.q = (long) ((asset.q + remaining) * realWidth);
            first.J = new ArrayList<>(asset.J);
            first.N((first.o - first.n) + first.p);
            com.huawei.hms.videoeditor.sdk.asset.a_2 second = asset.u();
            second.x(first.o);
            second.w(asset.o);
            float pointValue = (float) point;
            // The second piece's p moves forward by point scaled by Q; for p=0, Q=1 and point
            // 1500, the new p is 1500.
            second.p = (long) ((pointValue * realWidth) + ((float) asset.p));
            second.q = (long) (((float) asset.q) * realWidth);
            second.J = new ArrayList<>(asset.J);
            int fadeIn = asset.R;
            int fadeOut = asset.S;
            // The case depends on where point lies relative to the fades. With Q=1, R=2000, S=1000
            // and a length of 4000, point 1500 takes this branch, 3500 takes the next (4000-1000 <
            // 3500) and 2500 takes the third. When both of the first two conditions hold, the
            // second one's calls run last. A point exactly on R/Q or on the length minus S/Q
            // matches no branch.
            if (((float) fadeIn) / asset.Q > pointValue) {
                int pointInt = (int) point;
                first.T(pointInt);
                first.U(0);
                second.T(0);
                second.U(fadeOut);
                first.Q(pointInt, 0);
                second.Q(0, fadeOut);
            }
            if ((asset.o - asset.n) - (((float) fadeOut) / asset.Q) < pointValue) {
                first.T(fadeIn);
                first.U(0);
                second.T(0);
                int rest = (int) (asset.o - asset.n - point);
                second.U(rest);
                first.Q(fadeIn, 0);
                second.Q(0, rest);
            }
            if (((float) fadeIn) / asset.Q < pointValue && (asset.o - asset.n) - (((float) fadeOut) / asset.Q) > pointValue) {
                first.T((int) (fadeIn / asset.Q));
                first.U(0);
                second.T(0);
                second.U((int) (fadeOut / asset.Q));
                first.Q((int) (fadeIn / asset.Q), 0);
                second.Q(0, (int) (fadeOut / asset.Q));
            }
            second.O(second.p);
            // The original at position asset.r is replaced by first, and second goes right after
            // it.
            copyOnWriteArrayList.remove(asset.r);
            copyOnWriteArrayList.add(asset.r, first);
            copyOnWriteArrayList.add(asset.r + 1, second);
            // The end time is recomputed from the new pieces, then i() runs.
            k();
            i();
            return true;
        }
        return false;
    }

    @Override
    public final void s(LaneData laneData) {
        CopyOnWriteArrayList<AssetData> copyOnWriteArrayList = laneData.assets;
        Collections.sort(copyOnWriteArrayList, new DataComparator(1));
        Iterator<AssetData> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            AssetData next = it.next();
            if (!k_2.y(next.path)) {
                Logger2.debug(LogUtil.newBuilder("loadFromDraft missAsset: ").append(next.path).toString());
                this.u.add(next);
            } else {
                if (next.getType() == 101) {
                    com.huawei.hms.videoeditor.sdk.asset.a_2 asset =
                            new com.huawei.hms.videoeditor.sdk.asset.a_2(next.path, this.v);
                    asset.R(next);
                    asset.s = this.q;
                    asset.x = this.t;
                    this.r.add(asset);
                }
                // Runs for every entry whose path passes the check, including entries that are not
                // type 101.
                i();
            }
        }
        // Start and end are taken from the draft as stored, not recomputed by k().
        this.n = laneData.startTime;
        this.o = laneData.endTime;
    }

    /**
     * Prepares each asset that implements PlaybackController and skips every other asset.
     */
    public final void t() {
        Iterator<HVEAsset> it = this.r.iterator();
        while (it.hasNext()) {
            HVEAsset next = it.next();
            if (next instanceof PlaybackController) {
                ((PlaybackController) next).prepare();
            }
        }
    }

    public final boolean r(String path) {
        // A path is valid only when util a_2.i returns 0. Any other code is logged and, if
        // AssetReport.create returns a report, sent as a ReportTask with the code as text, so code
        // 3 becomes errorCode "3".
        boolean valid;
        int code = com.huawei.hms.videoeditor.sdk.util.a_2.i(path);
        if (code != 0) {
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) {
            Logger2.warn("error asset");
            AssetReport report = AssetReport.create(path);
            if (report != null) {
                report.errorCode = String.valueOf(code);
                com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new ReportTask(report, false, path, report.key));
            }
        }
        return valid;
    }
}
