// Stand-in for the video-editor SDK's rectangle bean (com.huawei.hms.videoeditor.sdk.bean.HVERect): left a, bottom b, right c, top d_3.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVERect {
    public float a;
    public float b;
    public float c;
    public float d_3;
}
