// Stand-in for the video-editing UI kit's preview fragment
// (com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment, not served by any registry):
// holds the play span the callers read; H() pauses the preview.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.fragment.app.Fragment;

public class VideoClipsPlayFragment extends Fragment {
    /** Start and end of the span to play. */
    public long H;
    public long I;

    public boolean playing;

    public void H() {
        playing = false;
    }
}
