// Stand-in for the video-editing UI kit's menu adapter (com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuAdapter,
// not served by any registry): only its item-click listener type.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public class MenuAdapter {
    /** Told the position of a clicked item. */
    public interface a_2 {
        void b(int pos);
    }
}
