// Stand-in for the video-editing UI kit's material-edit view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditViewModel, not served by any registry):
// holds the material chosen for editing, which the preview's edit frame observes.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MaterialEditViewModel extends ViewModel {
    public final MutableLiveData<MaterialEditData> editData = new MutableLiveData<>();

    public void setEditData(MaterialEditData data) {
        editData.setValue(data);
    }
}
