// Stand-in for the video-editing UI kit's picture-pick adapter (com.huawei.hms.videoeditor.ui.mediapick.adapter.PicturePickAdapter,
// not served by any registry): only its listener type, whose method no caller tells.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

public class PicturePickAdapter {
    public interface b_2 {
    }
}
