// Stand-in for the video-editing UI kit's face-blocking panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceBlockingFragment, not served by any registry): the kit is
// not rebuilt; it opens with the arguments it is handed ("operate_id").
package com.huawei.hms.videoeditor.ui.mediaeditor.blockface;

import androidx.fragment.app.Fragment;

public class FaceBlockingFragment extends Fragment {
}
