// Stand-in for the video-editing UI kit's menu-click listener (com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2,
// not served by any registry): the content menu's listener, bound to its menu fragment (a).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public class l_2 implements EditMenuContentLayout.a_2 {
    public final MenuFragment a;

    public l_2(MenuFragment a) {
        this.a = a;
    }
}
