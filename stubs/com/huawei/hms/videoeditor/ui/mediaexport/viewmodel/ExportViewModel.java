// Stand-in for the video-editing UI kit's export screen model
// (com.huawei.hms.videoeditor.ui.mediaexport.viewmodel.ExportViewModel, not served by any registry):
// i(current, total) posts the export percent the screen shows.
package com.huawei.hms.videoeditor.ui.mediaexport.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ExportViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public void i(long current, long total) {
        progress.postValue(total > 0 ? (int) (current * 100 / total) : 0);
    }
}
