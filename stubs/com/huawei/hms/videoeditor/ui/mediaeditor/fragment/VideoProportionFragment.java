// Stand-in for the video-editing UI kit's canvas-ratio panel
// (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment, not served by any registry): the
// kit is not rebuilt; only the members the app calls. A: its ratio list, B: the ratios in row order, C: the row
// chosen, y: the timeline (its playhead s), F: a constant the click reads.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.ui.common.adapter.ProportionAdapter;

import java.util.ArrayList;

public class VideoProportionFragment extends Fragment {
    public static int F;
    public ProportionAdapter A;
    public final ArrayList B = new ArrayList();
    public int C = -1;
    public HVETimeLine y;
    /** The ratio list's view. */
    public androidx.recyclerview.widget.RecyclerView z;
}
