// Stand-in for the video-editing UI kit's text flower (word art) panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment, not served by any registry): the
// panel is not rebuilt; only the members the app calls. text: the text last handed to updateText.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.MaterialItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel;

public class EditTextFlowerFragment extends Fragment {
    public static int REQUEST_CODE = 1008;
    public TextEditViewModel helper;
    public final MaterialItemAdapter adapter = new MaterialItemAdapter();
    public String text;

    public void updateText(String text) {
        this.text = text;
    }
}
