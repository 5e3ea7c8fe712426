// Stand-in for the video-editing UI kit's panel page adapters (com.huawei.hms.videoeditor.ui.common.adapter, not
// served by any registry): one page per tab; refresh builds the pages again (counted, the pages are not rebuilt).
package com.huawei.hms.videoeditor.ui.common.adapter;

public class PanelPagerAdapter {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
