// Stand-in for the video-editing SDK's releasable asset (com.huawei.hms.videoeditor.sdk.asset.d, not
// served by any registry): R releases what the asset holds; the engine is not rebuilt, so it only marks it.
package com.huawei.hms.videoeditor.sdk.asset;

public abstract class d extends HVEAsset {
    public boolean released;

    public void R() {
        released = true;
    }
}
