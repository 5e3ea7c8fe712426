// Stand-in for the video-editing SDK's releasable asset (com.huawei.hms.videoeditor.sdk.asset.d, not
// served by any registry): R releases what the asset holds; the engine is not rebuilt, so it only marks it.
package com.huawei.hms.videoeditor.sdk.asset;

public abstract class d extends HVEAsset {
    public boolean released;

    /** The asset's face-privacy detector and the ranges (file, start, end) its faces are found over. */
    public ai.imageedit.FenreNexDetector h0;
    public java.util.List<effect.TimelineRange> i0;

    public void R() {
        released = true;
    }
}
