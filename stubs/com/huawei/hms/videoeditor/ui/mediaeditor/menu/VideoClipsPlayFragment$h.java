// Stand-in for the video-editing UI kit's preview play-control callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment$h, not served by any registry).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public class VideoClipsPlayFragment$h {
    public final VideoClipsPlayFragment this$0;

    public VideoClipsPlayFragment$h(VideoClipsPlayFragment fragment) {
        this.this$0 = fragment;
    }
}
