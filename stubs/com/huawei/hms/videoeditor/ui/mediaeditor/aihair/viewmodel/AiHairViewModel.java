// Stand-in for the video-editing UI kit's hair-dyeing panel view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.viewmodel.AiHairViewModel, not served by any registry): the
// download results the panel observes (r a result with its path or error code, s a download that threw).
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import materialdata.UpdateResult;

public class AiHairViewModel extends ViewModel {
    public final MutableLiveData<UpdateResult> r = new MutableLiveData<>();
    public final MutableLiveData<UpdateResult> s = new MutableLiveData<>();
}
