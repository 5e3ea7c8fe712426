package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment$h;

import dialog.DeleteDialog;

/**
 * Serves as either a seek-finished callback or a tracks-changed analytics event, and n and o mean
 * different things in each role.
 */
public final class u_2 implements ListenerSet.Event, DeleteDialog.Listener, HuaweiVideoEditor.e {
    public final Object n;
    public final Object o;

    public u_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }

    @Override // com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor.e
    public final void onSeekFinished() {
        VideoClipsPlayFragment$h playControlCallback = (VideoClipsPlayFragment$h) this.n;
        HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) this.o;
        VideoClipsPlayFragment videoClipsPlayFragment = playControlCallback.this$0;
        huaweiVideoEditor.w(videoClipsPlayFragment.H, videoClipsPlayFragment.I);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // For this role n is the event time and o the Tracks.
        DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) this.n, (Tracks) this.o, (AnalyticsListener) listener);
    }
}
