// Stand-in for the video-editing SDK's text asset (com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset, not served
// by any registry): a text on a sticker lane; only the members the project calls. q0: the text shown.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEWordAsset extends d {
    public String q0 = "";

    @Override
    public HVEAssetType getType() {
        return HVEAssetType.WORD;
    }

    @Override
    public Object h() {
        draft.AssetData data = new draft.AssetData();
        E0(data);
        return data;
    }

    @Override
    public HVEAsset u() {
        HVEWordAsset copy = new HVEWordAsset();
        D0(copy);
        copy.q0 = q0;
        return copy;
    }
}
