// Stand-in for the video-editing SDK's export job (com.huawei.hms.videoeditor.sdk.b_2.c, not served by
// any registry): b is the number of parts the timeline is exported in.
package com.huawei.hms.videoeditor.sdk.b_2;

public class c {
    public int b = 1;
}
