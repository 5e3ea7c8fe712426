// Stand-in for the video-editing UI kit's speed panel's curve row callback
// (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment$c, not served by any registry):
// a(position, index) is the panel's download of that row's curve, not rebuilt; it keeps the row asked for.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.speed.CurveSpeedItemAdapter;

public class GeneralSpeedFragment$c implements CurveSpeedItemAdapter.a_2 {
    public int requested = -1;

    public void a(int position, int index) {
        requested = position;
    }
}
