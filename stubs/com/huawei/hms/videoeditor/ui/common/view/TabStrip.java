// Stand-in for the video-editing UI kit's tab strip (com.huawei.hms.videoeditor.ui.common.view, not served by any
// registry): tabs are the tabs shown, selected the one selected.
package com.huawei.hms.videoeditor.ui.common.view;

import java.util.ArrayList;
import java.util.List;

import tabs.TabItem;

public class TabStrip {
    public final List<TabItem> tabs = new ArrayList<>();
    public TabItem selected;

    public void setTabs(List<TabItem> items) {
        tabs.clear();
        tabs.addAll(items);
    }

    public void selectTab(TabItem tab) {
        selected = tab;
    }
}
