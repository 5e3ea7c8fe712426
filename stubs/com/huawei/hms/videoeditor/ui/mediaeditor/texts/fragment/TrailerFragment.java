// Stand-in for the video-editing UI kit's trailer panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment, not served by any registry): the kit is
// not rebuilt; only the members the app calls. B: the panel is shown, r: its activity, w: its root view, z: the
// editor preview's model (n0, the measured panel height).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel;

public class TrailerFragment extends Fragment {
    public boolean B;
    public FragmentActivity r;
    public View w;
    public EditPreviewViewModel z = new EditPreviewViewModel();
}
