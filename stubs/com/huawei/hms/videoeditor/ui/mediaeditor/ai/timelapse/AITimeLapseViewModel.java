// Stand-in for the video-editing UI kit's AI time-lapse view model (com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse.AITimeLapseViewModel,
// not served by any registry): o: the value the panel chose.
package com.huawei.hms.videoeditor.ui.mediaeditor.ai.timelapse;

import androidx.lifecycle.ViewModel;

public class AITimeLapseViewModel extends ViewModel {
    public int o;
}
