// Stand-in for the video-editing UI kit's time-lapse panel (com.huawei.hms.videoeditor.ui.mediaeditor.timelapse.TimeLapseFragment,
// not served by any registry): only the members the app calls. M: its scale bar, N: the angle chosen,
// W: the preview's view model, X: its own.
package com.huawei.hms.videoeditor.ui.mediaeditor.timelapse;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.view.ScaleBar;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

public class TimeLapseFragment extends Fragment {
    public final ScaleBar M = new ScaleBar();
    public int N;
    public EditPreviewViewModel W;
    public TimeLapseViewModel X;
}
