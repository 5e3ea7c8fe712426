// Stand-in for the video-editing UI kit's text edit panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// r: the text asset edited; F: the panel is closing; w: its input box; B: the text-edit view model;
// K: the keyboard is shown, and K(asset) shows it for the asset.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel;

public class EditPanelFragment extends Fragment {
    public Object r;
    public boolean F;
    public EditText w;
    public TextEditViewModel B;
    public boolean K;

    public void K(Object asset) {
        K = true;
    }
}
