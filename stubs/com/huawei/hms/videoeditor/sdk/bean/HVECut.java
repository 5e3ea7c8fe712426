// Stand-in for the video-editing SDK's crop bean (com.huawei.hms.videoeditor.sdk.bean.HVECut, not served by any
// registry): the kept window of a visible asset, as fractions 0..1 of its width and height.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVECut {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public HVECut(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
