// Stand-in for the video-editing UI kit's key-frame panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.keyframe.KeyFrameFragment, not served by any registry): the panel is
// not rebuilt; only the members the app calls. keyFrameView: the key-frame marks over the track.
package com.huawei.hms.videoeditor.ui.mediaeditor.keyframe;

import androidx.fragment.app.Fragment;

public class KeyFrameFragment extends Fragment {
    /** The key-frame marks; refresh draws them again (counted, the marks are not rebuilt). */
    public static class KeyFrameView {
        public int refreshes;

        public void refresh() {
            refreshes++;
        }
    }

    public static int REQUEST_CODE = 1005;
    public final KeyFrameView keyFrameView = new KeyFrameView();
}
