// Stand-in for the video-editing UI kit's editor screen binding
// (com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityVideoClipsBinding, not served by any registry): only the
// views the app reaches.
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import com.huawei.hms.videoeditor.ui.common.view.VideoSeekBarLayout;

public class ActivityVideoClipsBinding {
    public final VideoSeekBarLayout videoSeekBarLayout = new VideoSeekBarLayout();
}
