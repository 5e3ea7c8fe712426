// Stand-in for the video-editing UI kit's picture-in-picture panel model
// (com.huawei.hms.videoeditor.ui.mediaeditor.pip.PictureInPicViewModel, not served by any registry):
// only the members the app calls. n: the editor.
package com.huawei.hms.videoeditor.ui.mediaeditor.pip;

import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

public class PictureInPicViewModel extends ViewModel {
    public HuaweiVideoEditor n;
}
