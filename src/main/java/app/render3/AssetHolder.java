package app.render3;

import ai.imageedit.BodySegDecoder;

public final class AssetHolder {

    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public String segType;
    public BodySegDecoder engine;
    public String reportKey;

    /**
     * Only asset is set here; segType, engine and reportKey start as null.
     */
    public AssetHolder(com.huawei.hms.videoeditor.sdk.asset.d visibleAsset) {
        this.asset = visibleAsset;
    }
}
