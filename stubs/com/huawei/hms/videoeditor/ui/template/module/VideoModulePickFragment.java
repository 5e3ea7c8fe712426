// Stand-in for the video-editing UI kit's template media picker (com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// D: the index of the tab shown; L(i) shows tab i, J() reloads it, I() goes on with the picked media.
package com.huawei.hms.videoeditor.ui.template.module;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public class VideoModulePickFragment extends Fragment {
    public int D;
    /** The picked media's popup menu and the view it drops from. */
    public PopupWindow Y;
    public View W;

    public void I() {
        
    }

    public void L(int index) {

    }

    public void J() {
        
    }
}
