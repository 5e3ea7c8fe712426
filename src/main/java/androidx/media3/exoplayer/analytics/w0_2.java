/*
 * Holds three values for two roles. After a seek finishes, n is a VideoClipsPlayFragment, o the
 * editor and p a timeline. As a ListenerSet event they are the event time, load info and media
 * load data for DefaultAnalyticsCollector.y. Each callback casts the fields unchecked, so the
 * creator must pass the types its role expects.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;

public final class w0_2 implements ListenerSet.Event, HuaweiVideoEditor.e {
    public final Object n;
    public final Object o;
    public final Object p;

    public w0_2(Object first, Object second, Object third) {
        this.n = first;
        this.o = second;
        this.p = third;
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.e
    public final void onSeekFinished() {
        VideoClipsPlayFragment videoClipsPlayFragment = (VideoClipsPlayFragment) this.n;
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.o;
        HVETimeLine timeLine = (HVETimeLine) this.p;
        // The second argument is the timeline's r minus its q: for example, 8000 and 3000 give
        // 5000, and the result is negative whenever q exceeds r.
        huaweiVideoEditor.w(videoClipsPlayFragment.H, timeLine.r - timeLine.q);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.n, (LoadEventInfo) this.o, (MediaLoadData) this.p, (AnalyticsListener) listener);
    }
}
