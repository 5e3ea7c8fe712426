// Stand-in for the video-editing SDK's asset base (com.huawei.hms.videoeditor.sdk.asset.HVEAsset, not served
// by any registry): the span, trims and place of an asset on its lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HVEAsset {
    public enum HVEAssetType {
        VIDEO, AUDIO, IMAGE
    }

    /** Start and end on the timeline. */
    public long n;
    public long o;
    /** Trimmed off the head and the tail of the source. */
    public long p;
    public long q;
    /** Index in the lane and index of the lane. */
    public int r;
    public int s;
    /** Length of the source. */
    public long t;
    /** The file. */
    public String u;
    /** Id of the editor that owns the asset. */
    public String x;
    /** Id of the asset. */
    public String y;
    /** Beat points. */
    public List<Long> J = new ArrayList<>();
    /** The effects on the asset. */
    public List<HVEEffect> v = new ArrayList<>();
    /** The editor that owns the asset. */
    public WeakReference<HuaweiVideoEditor> D;

    public abstract HVEAssetType getType();

    /** The asset's draft. */
    public abstract Object h();

    public void x(long start) {
        n = start;
    }

    public void w(long end) {
        o = end;
    }

    /** Tells the asset its effects changed (the engine is not rebuilt: nothing to redraw). */
    public void I() {
    }
}
