// Stand-in for the video-editing UI kit's seek bar (com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar,
// not served by any registry): only its progress listener type.
package com.huawei.hms.videoeditor.ui.mediaeditor.preview.view;

public class MySeekBar {
    /** Told the bar's progress. */
    public interface a_2 {
        void a(int progress);
    }
}
