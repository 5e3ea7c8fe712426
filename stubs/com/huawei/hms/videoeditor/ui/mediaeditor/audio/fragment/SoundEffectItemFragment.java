// Stand-in for the video-editing UI kit's sound-effect list page
// (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment, not served by any registry):
// only the members the app calls. F: whether the page shows favourites.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import androidx.fragment.app.Fragment;

public class SoundEffectItemFragment extends Fragment {
    public Boolean F;
}
