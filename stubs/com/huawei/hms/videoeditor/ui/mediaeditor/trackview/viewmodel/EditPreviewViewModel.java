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
    /** The selected asset's id (I sets it) and the asset whose panel is refreshed (D). */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();
    public final MutableLiveData<String> refreshed = new MutableLiveData<>();

    public void I(String id) {
        selectedId.postValue(id);
    }

    public void D(String id) {
        refreshed.postValue(id);
    }
}
