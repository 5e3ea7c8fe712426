// Stand-in for the video-editing UI kit's transition panel's row callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment$b, not served by any
// registry): a(position) is the panel's download of that row's transition, not rebuilt; it keeps the
// position asked for. this$0: its panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;

public class TransitionPanelFragment$b implements TransitionItemAdapter.a_2 {
    public int requested = -1;
    public TransitionPanelFragment this$0;

    public void a(int position) {
        requested = position;
    }
}
