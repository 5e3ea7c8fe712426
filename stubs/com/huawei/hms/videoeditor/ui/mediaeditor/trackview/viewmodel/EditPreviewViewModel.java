// Stand-in for the video-editing UI kit's editor preview model
// (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel, not served by any
// registry): T holds a running reverse's percent and z the reverse state the screen follows (2 while a
// reverse runs; the stand-in's EditPreviewViewModel$c posts 1 reversed, 3 restored, 4 failed).
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EditPreviewViewModel extends ViewModel {
    public volatile int T;
    public final MutableLiveData<Integer> z = new MutableLiveData<>();
    /** The height measured for the editing panels (0: not measured). */
    public int n0;
    /** The error code of a failed AI run, for the screen to tell. */
    public final MutableLiveData<Integer> L = new MutableLiveData<>();
}
