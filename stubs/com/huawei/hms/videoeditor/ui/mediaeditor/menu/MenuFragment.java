// Stand-in for the video-editing UI kit's editor menu fragment (com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// H(): closes the panel open over the menu.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.fragment.app.Fragment;

public class MenuFragment extends Fragment {
    public boolean panelOpen;

    /** The material chosen for editing on the preview. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditViewModel materialViewModel;

    /** The panel last opened over the menu and its operate id. */
    public static Fragment shownPanel;
    public static int shownOperateId;

    /** Opens panel over the menu for the operate id. */
    public static void w(int operateId, Fragment panel) {
        shownOperateId = operateId;
        shownPanel = panel;
    }

    public void H() {
        panelOpen = false;
    }
}
