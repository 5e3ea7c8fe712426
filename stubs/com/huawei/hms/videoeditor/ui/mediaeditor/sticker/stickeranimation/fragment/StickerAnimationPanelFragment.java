// Stand-in for the video-editing UI kit's sticker animation panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment.StickerAnimationPanelFragment, not served
// by any registry): the kit is not rebuilt; only the members the app calls. o: the panel stays open; r: its screen.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.stickeranimation.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class StickerAnimationPanelFragment extends Fragment {
    public boolean o;
    public Activity r;
}
