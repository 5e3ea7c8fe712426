// Stand-in for the video-editing UI kit's face-blocking panel model
// (com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingViewModel, not served by any registry):
// the kit is not rebuilt; only the members the app calls. h(asset): the asset's face identification is
// interrupted (kept in interrupted).
package com.huawei.hms.videoeditor.ui.mediaeditor.blockface;

import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

public class FaceBlockingViewModel extends ViewModel {
    public static HVEAsset interrupted;
    /** The faces found for the panel to list (null: none could be found). */
    public final androidx.lifecycle.MutableLiveData<java.util.List<values.Label>> o = new androidx.lifecycle.MutableLiveData<>();

    public static void h(HVEAsset asset) {
        interrupted = asset;
    }
}
