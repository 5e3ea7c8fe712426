// Stand-in for the video-editing UI kit's sticky event bus data
// (com.huawei.hms.videoeditor.ui.common.HiDataBusUtils$StickyLiveData, not served by any registry): the
// version counter the observers read.
package com.huawei.hms.videoeditor.ui.common;

public class HiDataBusUtils$StickyLiveData {
    public static int b;
}
