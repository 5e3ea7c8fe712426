// Stand-in for the video-editing SDK's video asset (com.huawei.hms.videoeditor.sdk.asset.c, not served by any
// registry): a file on a video lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class c extends d {
    /** Told how loading the asset's interactive-segmentation engine went. */
    public interface a_2 extends videodetect.EngineListener {
    }

    /** Speed, and the curve speed's points (time, speed) when a curve is set (o1). */
    public float A = 1.0F;
    public java.util.List<anim.curve.TimedFloat> J0 = new java.util.ArrayList<>();

    public boolean o1() {
        return !J0.isEmpty();
    }

    public c(String path) {
        this.u = path;
    }

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.VIDEO;
    }

    @Override
    public Object h() {
        return null;
    }
}
