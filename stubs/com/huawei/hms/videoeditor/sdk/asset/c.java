// Stand-in for the video-editing SDK's video asset (com.huawei.hms.videoeditor.sdk.asset.c, not served by any
// registry): a file on a video lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class c extends HVEAsset {
    /** Told how loading the asset's interactive-segmentation engine went. */
    public interface a_2 extends videodetect.EngineListener {
    }

    /** The asset's segmentation decoder while one runs. */
    public ai.imageedit.SegmentFrameDecoder U0;
    /** Whether the cached segmentation masks are applied (the engine is not rebuilt: it only marks it). */
    public boolean segmented;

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

    /** The editor that owns the asset, null when none. */
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor k1() {
        return D == null ? null : D.get();
    }

    /** Applies the cached segmentation masks to the asset. */
    public void m1() {
        segmented = true;
    }
}
