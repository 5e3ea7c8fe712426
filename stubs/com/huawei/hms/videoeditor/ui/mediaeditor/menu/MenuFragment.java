// Stand-in for the video-editing UI kit's editor menu fragment (com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment,
// not served by any registry): the kit is not rebuilt; only the members the app calls.
// H(): closes the panel open over the menu.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.fragment.app.Fragment;

public class MenuFragment extends Fragment {
    public boolean panelOpen;

    /** The editor screen, the last accepted menu click's time, and the menu shown (null: none). */
    public com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity o;
    public long G;
    public j_2 z;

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

    /** A panel on the menu's panel stack. */
    public static class PanelEntry {
        public final Fragment fragment;

        public PanelEntry(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The panels opened over the menu, the last on top. */
    public static java.util.Stack<PanelEntry> panelStack = new java.util.Stack<>();

    public static java.util.Stack<PanelEntry> getStack() {
        return panelStack;
    }

    public static void resetStack() {
        panelStack.clear();
    }

    /** Leaves the open panel or goes back one panel (counted; the panels are not rebuilt). */
    public static class Navigator {
        public int exits;
        public int backs;

        public void exitPanel() {
            exits++;
        }

        public void onBackPressed() {
            backs++;
        }
    }

    public final Navigator navigator = new Navigator();
    public com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.EditPreviewViewModel previewViewModel;
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayViewModel playViewModel;
    /** The material chosen for editing on the preview. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditViewModel materialViewModel;
    public com.huawei.hms.videoeditor.ui.mediaeditor.trackview.viewmodel.TimeLineViewModel timeLineViewModel;
    public EditMenuContentLayout menuContent;
    /** The menu shown (-1: none). */
    public int menuType = -1;

    /** Whether the asset carries an effect its menu edits. */
    public boolean hasEditableEffect(com.huawei.hms.videoeditor.sdk.asset.HVEAsset asset) {
        return !asset.v.isEmpty();
    }
}
