// Stand-in for the video-editing UI kit's playback view model (com.huawei.hms.videoeditor.ui.mediaeditor.menu,
// not served by any registry): playing is whether the preview plays; position the playhead last reported.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class VideoClipsPlayViewModel extends ViewModel {
    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();
    public long position;

    public void updatePosition(Long time) {
        position = time;
    }
}
