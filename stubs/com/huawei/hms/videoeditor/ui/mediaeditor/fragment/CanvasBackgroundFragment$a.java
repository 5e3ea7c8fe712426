// Stand-in for the video-editing UI kit's canvas background panel's image callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment$a, not served by any
// registry): it holds the panel it reports to.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

public class CanvasBackgroundFragment$a {
    public final CanvasBackgroundFragment this$0;

    public CanvasBackgroundFragment$a(CanvasBackgroundFragment fragment) {
        this.this$0 = fragment;
    }
}
