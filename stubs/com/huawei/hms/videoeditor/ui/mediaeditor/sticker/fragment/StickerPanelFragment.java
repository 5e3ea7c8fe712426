// Stand-in for the video-editing UI kit's sticker panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment, not served by any registry):
// the panel is not rebuilt.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import androidx.fragment.app.Fragment;

public class StickerPanelFragment extends Fragment {
}
