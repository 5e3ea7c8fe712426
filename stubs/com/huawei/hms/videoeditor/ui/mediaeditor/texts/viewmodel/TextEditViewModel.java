// Stand-in for the video-editing UI kit's text-edit view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel, not served by any registry).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TextEditViewModel extends ViewModel {
    /** Whether the keyboard is to stay hidden. */
    public final MutableLiveData<Boolean> C = new MutableLiveData<>();

    /** The font chosen for the text (its file and material id). */
    public String fontPath;
    public String fontId;

    public void i(String path, String id) {
        fontPath = path;
        fontId = id;
    }
}
