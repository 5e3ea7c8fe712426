// Stand-in for the video-editing UI kit's exclusive-filter panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.fragment.ExclusiveFilterPanelFragment, not served
// by any registry): w() refreshes the panel's filter list (counted here; the panel is not rebuilt).
package com.huawei.hms.videoeditor.ui.mediaeditor.filter.aifilter.fragment;

import androidx.fragment.app.Fragment;

public class ExclusiveFilterPanelFragment extends Fragment {
    public static int Q;

    public int refreshCount;

    public void w() {
        refreshCount++;
    }
}
