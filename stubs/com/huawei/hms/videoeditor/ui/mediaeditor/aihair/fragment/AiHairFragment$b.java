// Stand-in for the video-editing UI kit's hair colour panel's row callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.AiHairFragment$b, not served by any registry):
// this$0 its panel; a(position, index) is the panel's download of that row's colour, not rebuilt; it keeps
// the row asked for.
package com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.adapter.AiHairAdapter;

public class AiHairFragment$b implements AiHairAdapter.a_2 {
    public final AiHairFragment this$0;
    public int requested = -1;

    public AiHairFragment$b(AiHairFragment fragment) {
        this$0 = fragment;
    }

    public void a(int position, int index) {
        requested = position;
    }
}
