// Stand-in for the video-editing UI kit's time-lapse view model (com.huawei.hms.videoeditor.ui.mediaeditor.timelapse.TimeLapseViewModel,
// not served by any registry): q: the angle kept.
package com.huawei.hms.videoeditor.ui.mediaeditor.timelapse;

import androidx.lifecycle.ViewModel;

public class TimeLapseViewModel extends ViewModel {
    public int q;
}
