// Stand-in for the video-editing UI kit's person tracking model (com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingViewModel, not served by any registry): the kit is not rebuilt; only the members the app calls.
// q: the person chosen to track.
package com.huawei.hms.videoeditor.ui.mediaeditor.persontrack;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PersonTrackingViewModel extends ViewModel {
    public final MutableLiveData<Object> q = new MutableLiveData<>();
    /** The asset the tracking panel was opened on. */
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset r;
}
