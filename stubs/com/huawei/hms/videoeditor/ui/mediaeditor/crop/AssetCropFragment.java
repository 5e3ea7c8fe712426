// Stand-in for the video-editing UI kit's crop panel (com.huawei.hms.videoeditor.ui.mediaeditor.crop.AssetCropFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
package com.huawei.hms.videoeditor.ui.mediaeditor.crop;

import androidx.fragment.app.Fragment;

public class AssetCropFragment extends Fragment {
    public static int F;
}
