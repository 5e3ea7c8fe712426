// Stand-in for the video-editing SDK's video asset (com.huawei.hms.videoeditor.sdk.asset.c, not served by any
// registry): a file on a video lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class c extends HVEAsset {
    /** Told how loading the asset's interactive-segmentation engine went. */
    public interface a_2 extends videodetect.EngineListener {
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
