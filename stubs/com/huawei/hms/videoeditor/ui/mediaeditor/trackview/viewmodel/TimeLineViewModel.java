// Stand-in for the video-editing UI kit's track view model
// (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel, not served by any registry): selectedAsset is the
// asset selected on the tracks.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

public class TimeLineViewModel extends ViewModel {
    public final MutableLiveData<HVEAsset> selectedAsset = new MutableLiveData<>();
}
