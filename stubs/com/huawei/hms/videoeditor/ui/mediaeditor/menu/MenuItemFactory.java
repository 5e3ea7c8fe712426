// Stand-in for the video-editing UI kit's menu catalogue
// (com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuItemFactory, not served by any registry): the kit's menus are
// not rebuilt, so a group has no entries.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import java.util.ArrayList;
import java.util.List;

public class MenuItemFactory {
    public static List<Object> getMenuItems(int group) {
        return new ArrayList<>();
    }
}
