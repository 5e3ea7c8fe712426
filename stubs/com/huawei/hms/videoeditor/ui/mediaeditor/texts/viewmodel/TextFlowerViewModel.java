// Stand-in for the video-editing UI kit's text panel view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextFlowerViewModel, not served by any registry): the
// download results the panel observes (q finished, r failed, s in progress).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import materialdata.UpdateResult;

public class TextFlowerViewModel extends ViewModel {
    public final MutableLiveData<UpdateResult> q = new MutableLiveData<>();
    public final MutableLiveData<UpdateResult> r = new MutableLiveData<>();
    public final MutableLiveData<UpdateResult> s = new MutableLiveData<>();
}
