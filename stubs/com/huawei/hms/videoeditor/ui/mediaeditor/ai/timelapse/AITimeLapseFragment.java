// Stand-in for the video-editing UI kit's AI time-lapse panel (com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse.AITimeLapseFragment,
// not served by any registry): only the members the app calls. z: its scale bar, A: the value chosen, W: its view model.
package com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.view.ScaleBar;

public class AITimeLapseFragment extends Fragment {
    public final ScaleBar z = new ScaleBar();
    public int A;
    public AITimeLapseViewModel W;
}
