/*
 * Defers one analytics callback until ListenerSet delivers it to each listener. The constructor
 * captures the event time, a payload and a kind, and invoke hands the event time and payload to a
 * static DefaultAnalyticsCollector method chosen by the kind.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ListenerSet;

public final class k_2 implements ListenerSet.Event {
    // selects the callback that invoke forwards to
    public final int n;
    public final AnalyticsListener.EventTime o;
    public final Object p;

    public k_2(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.n = kind;
        this.o = eventTime;
        this.p = payload;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.o;
        Object payload = this.p;
        // Kind 0 treats the payload as PlaybackParameters, and every other kind treats it as
        // AudioAttributes, so a mismatched payload fails with ClassCastException only when invoke
        // runs.
        switch (this.n) {
            case 0:
                DefaultAnalyticsCollector.U(eventTime, (PlaybackParameters) payload, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.i0(eventTime, (AudioAttributes) payload, (AnalyticsListener) listener);
                return;
        }
    }
}
