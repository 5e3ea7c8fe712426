// Stand-in for the video-editing UI kit's font panel view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditFontViewModel, not served by any registry): the
// download results the panel observes (q finished, r failed, s in progress).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import materialdata.UpdateResult;

public class TextEditFontViewModel extends ViewModel {
    public final MutableLiveData<UpdateResult> q = new MutableLiveData<>();
    public final MutableLiveData<UpdateResult> r = new MutableLiveData<>();
    public final MutableLiveData<UpdateResult> s = new MutableLiveData<>();
}
