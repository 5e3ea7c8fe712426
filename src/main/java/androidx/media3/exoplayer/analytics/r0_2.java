/*
 * Serves as a ListenerSet event and as a prompt confirm listener. As an event, kind n routes the
 * event time in o and the payload in p to one of two DefaultAnalyticsCollector handlers. As a
 * listener, o is a VideoClipsActivity and p an Integer.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioSink;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import prompt.PromptDialog;

import toolkit.SharedPrefs;

public final class r0_2 implements ListenerSet.Event, PromptDialog.OnConfirmListener {
    // selects the callback that invoke forwards to
    public final int n;
    public final Object o;
    public final Object p;

    public r0_2(int kind, Object first, Object second) {
        this.n = kind;
        this.o = first;
        this.p = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int kind = this.n;
        Object payload = this.p;
        Object eventTime = this.o;
        // Kind 0 expects an AudioSink.AudioTrackConfig payload, and any other kind treats the
        // payload as an Exception; a wrong pairing fails only when a listener is invoked.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) eventTime, (AudioSink.AudioTrackConfig) payload, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) eventTime, (Exception) payload, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // prompt.PromptDialog.OnConfirmListener
    public final void onConfirm() {
        VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.o;
        Integer num = (Integer) this.p;
        int i = VideoClipsActivity.u0;
        SharedPrefs.getInstance(videoClipsActivity.getApplicationContext(), "VIDEO_SELECTION").putBoolean("VIDEO_SELECTION_KEY", false);
        // Unboxing p means a null p throws NullPointerException here, after the preference is
        // written but before H is reached.
        num.intValue();
        videoClipsActivity.H();
    }
}
