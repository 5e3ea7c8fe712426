// Stand-in for the video-editing SDK's timeline-to-lane link (com.huawei.hms.videoeditor.sdk.HVETimeLine$a,
// not served by any registry): the lanes take it on construction and keep it.
package com.huawei.hms.videoeditor.sdk;

public interface HVETimeLine$a {
}
