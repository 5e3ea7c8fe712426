// Stand-in for the video-editing UI kit's mask panel's row callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment$c, not served by any registry):
// this$0 its panel; a(position, index) is the panel's download of that row's mask, not rebuilt; it keeps
// the row asked for.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import com.huawei.hms.videoeditor.ui.common.adapter.MaskEffectAdapter;

public class MaskEffectFragment$c implements MaskEffectAdapter.a_2 {
    public final MaskEffectFragment this$0;
    public int requested = -1;

    public MaskEffectFragment$c(MaskEffectFragment fragment) {
        this$0 = fragment;
    }

    public void a(int position, int index) {
        requested = position;
    }
}
