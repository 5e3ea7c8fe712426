package app.render3;

import media.AssetRange;

public final class AssetHolder {

    public final com.huawei.hms.videoeditor.sdk.asset.d asset;
    public String filePath;
    public AssetRange range;
    public String title;

    /**
     * Only asset is set here; filePath, range and title start as null.
     */
    public AssetHolder(com.huawei.hms.videoeditor.sdk.asset.d visibleAsset) {
        this.asset = visibleAsset;
    }
}
