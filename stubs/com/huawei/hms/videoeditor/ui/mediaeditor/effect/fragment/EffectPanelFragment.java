// Stand-in for the video-editing UI kit's effect panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment, not served by any registry): the
// panel is not rebuilt; only the members the app calls. effects: the effects loaded; emptyView/emptyText: the
// empty or error state; loadingView: the spinner; loader: the paging of the effect list.
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class EffectPanelFragment extends Fragment {
    /** Pages through the effect list; reset starts again at the first page. */
    public static class Loader {
        public int page;

        public void reset() {
            page = 0;
        }
    }

    public static int REQUEST_CODE = 1003;
    public ArrayList effects;
    public TextView emptyText;
    public View emptyView;
    public View loadingView;
    public final Loader loader = new Loader();
}
