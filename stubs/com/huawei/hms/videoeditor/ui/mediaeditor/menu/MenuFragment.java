// Stand-in for the video-editing UI kit's editor menu fragment (com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// H(): closes the panel open over the menu.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.fragment.app.Fragment;

public class MenuFragment extends Fragment {
    public boolean panelOpen;

    public void H() {
        panelOpen = false;
    }
}
