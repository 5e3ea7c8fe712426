// Stand-in for the video-editor SDK's media-format helper (com.huawei.hms.videoeditor.sdk.util.a_2): a is the export resolution in use.
package com.huawei.hms.videoeditor.sdk.util;

public final class a_2 {
    public static HVEUtil.Resolution a = HVEUtil.Resolution.RESOLUTION_1080P;
}
