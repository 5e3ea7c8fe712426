// Stand-in for the video-editing UI kit's volume panel (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment,
// not served by any registry): only the members the app calls. z: its seek bar, D: the value's text,
// B and E: the volume as a number and as text, A: the preview's view model.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

public class VolumePanelFragment extends Fragment {
    public View z;
    public TextView D;
    public int B;
    public String E;
    public EditPreviewViewModel A;
}
