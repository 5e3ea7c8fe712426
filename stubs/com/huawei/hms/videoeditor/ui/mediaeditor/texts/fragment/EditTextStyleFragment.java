// Stand-in for the video-editing UI kit's text style panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// t: the variable font's name, s: its row, u: the font loading view (a() hides it); N: the row can be clicked.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
}
