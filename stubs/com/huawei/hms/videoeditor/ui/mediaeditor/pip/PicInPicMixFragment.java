// Stand-in for the video-editing UI kit's picture-in-picture blend panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.pip.PicInPicMixFragment, not served by any registry): the kit is
// not rebuilt; only the members the app calls. A: the blend names in row order, B: each name's blend mode,
// D: the panel's model, F: the asset blended.
package com.huawei.hms.videoeditor.ui.mediaeditor.pip;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicInPicMixFragment extends Fragment {
    public final List<String> A = new ArrayList<>();
    public final Map<String, Integer> B = new HashMap<>();
    public PictureInPicViewModel D;
    public d F;
}
