// Stand-in for the video-editing UI kit's text style panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// t: the variable font's name, s: its row, u: the font loading view (a() hides it); N: the row can be clicked.
// B: the fonts listed, C: their adapter, G: a font is
// downloading, E: the download's progress view, F: the font list's view, w: the text-edit model told of the
// chosen font.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.adapter.EditTextFontAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditViewModel;
import java.util.ArrayList;
import java.util.List;
import material.MaterialInfo;

public class EditTextStyleFragment extends Fragment {
    public TextView t;
    public View s;
    public final Loading u = new Loading();
    public boolean N;

    /** The font's loading view. */
    public static class Loading {
        public boolean shown = true;

        public void a() {
            shown = false;
        }
    }
    public final List<MaterialInfo> B = new ArrayList<>();
    public EditTextFontAdapter C = new EditTextFontAdapter(B);
    public boolean G;
    public View E;
    public View F;
    public TextEditViewModel w = new TextEditViewModel();
}
