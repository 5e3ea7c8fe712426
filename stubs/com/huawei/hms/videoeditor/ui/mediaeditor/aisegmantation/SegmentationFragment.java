// Stand-in for the video-editing UI kit's segmentation panel (com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation.SegmentationFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// L: whether the segmentation is applied.
package com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation;

import androidx.fragment.app.Fragment;

public class SegmentationFragment extends Fragment {
    public boolean L;
}
