// Stand-in for the video-editing SDK's image asset (com.huawei.hms.videoeditor.sdk.asset.HVEImageAsset, not
// served by any registry): a picture on a lane, which may carry a time-lapse effect; only the members the
// project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEImageAsset extends d {
    /** Whether a time-lapse effect is applied. */
    public boolean timeLapse;

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.IMAGE;
    }

    @Override
    public Object h() {
        draft.AssetData data = new draft.AssetData();
        data.path = u;
        data.startTime = n;
        data.endTime = o;
        return data;
    }

    /** Removes the time-lapse effect. */
    public void m1() {
        timeLapse = false;
    }
}
