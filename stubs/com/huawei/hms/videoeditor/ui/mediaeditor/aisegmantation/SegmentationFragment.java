// Stand-in for the video-editing UI kit's segmentation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation.SegmentationFragment, not served by any registry):
// the panel is not rebuilt; it is opened over the menu with its arguments (operateId).
package com.huawei.hms.videoeditor.ui.mediaeditor.aisegmantation;

import androidx.fragment.app.Fragment;

public class SegmentationFragment extends Fragment {
}
