// Stand-in for the video-editing UI kit's template media picker (com.huawei.hms.videoeditor.ui.template.module.VideoModulePickFragment, not served by any registry): the kit is not rebuilt; only the members the app calls.
// D: the index of the tab shown; L(i) shows tab i, J() reloads it, I() goes on with the picked media.
package com.huawei.hms.videoeditor.ui.template.module;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

public class VideoModulePickFragment extends Fragment {
    public int D;
    /** The picker's mode and title (f0: q0 or r0; the recent-projects title once while s0 is set); r: its screen. */
    public boolean p0;
    public android.widget.TextView f0;
    public boolean s0;
    public android.app.Activity r;
    public String q0;
    public String r0;
    /** The media shown (l0) out of m0 or n0, and their adapter. */
    public java.util.ArrayList<Object> l0 = new java.util.ArrayList<>();
    public final java.util.List<Object> m0 = new java.util.ArrayList<>();
    public final java.util.List<Object> n0 = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> k0;

    public void I() {
        
    }

    public void L(int index) {

    }

    public void J() {
        
    }
    /** The picked media's popup menu and the view it drops from. */
    public PopupWindow Y;
    public View W;
}
