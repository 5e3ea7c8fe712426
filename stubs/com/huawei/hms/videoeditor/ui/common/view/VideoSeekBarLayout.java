// Stand-in for the video-editing UI kit's editor seek bar (com.huawei.hms.videoeditor.ui.common.view, not served by
// any registry): position is the time the bar shows.
package com.huawei.hms.videoeditor.ui.common.view;

public class VideoSeekBarLayout {
    public long position;

    public void setVideoSeekBar(Long time) {
        position = time;
    }
}
