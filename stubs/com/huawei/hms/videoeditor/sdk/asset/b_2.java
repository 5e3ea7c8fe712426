// Stand-in for the video-editing SDK's sticker asset (com.huawei.hms.videoeditor.sdk.asset.b_2, not served by any
// registry): a sticker on a sticker lane; only the members the project calls.
package com.huawei.hms.videoeditor.sdk.asset;

public class b_2 extends d {
    @Override
    public HVEAssetType getType() {
        return HVEAssetType.STICKER;
    }

    @Override
    public Object h() {
        draft.AssetData data = new draft.AssetData();
        E0(data);
        return data;
    }

    @Override
    public HVEAsset u() {
        b_2 copy = new b_2();
        D0(copy);
        return copy;
    }
}
