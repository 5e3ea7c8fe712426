// Stand-in for the video-editing SDK's export progress (com.huawei.hms.videoeditor.sdk.b_2.b_3, not served
// by any registry): the job (this$0), the timeline (b), the progress listener (c), the video settings
// (e), each part's time (g), the total time in ms (j) and the last percent reported (k).
package com.huawei.hms.videoeditor.sdk.b_2;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;

import java.util.Vector;

public class b_3 {
    public c this$0 = new c();
    public HVETimeLine b;
    public Object c;
    public HVEVideoProperty e = new HVEVideoProperty();
    public final Vector<Long> g = new Vector<>();
    public long j;
    public int k;
}
