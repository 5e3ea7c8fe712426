// Stand-in for the video-editing UI kit's edited-material view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.materialedit, not served by any registry): editData is the material
// the editing frame is drawn around (null: none).
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MaterialEditViewModel extends ViewModel {
    public final MutableLiveData<MaterialEditData> editData = new MutableLiveData<>();

    public void setEditData(MaterialEditData data) {
        editData.setValue(data);
    }

    public void reset() {
        editData.setValue(null);
    }
}
