/*
 * Sends an event time and one int to one of two collector methods chosen by type: 0 calls o0, and
 * any other value calls l0.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class IntEventTimeEvent implements ListenerSet.Event {
    public final int type;
    public final int eventTargetState;
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public void invoke(Object obj) {
        int i2 = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i3 = this.eventTargetState;
        switch (i2) {
            case 0:
                DefaultAnalyticsCollector.o0(eventTime, i3, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.l0(eventTime, i3, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The selector is the third argument and the int payload the second; for example, (t, 3, 0)
     * calls o0(t, 3, listener).
     */
    public IntEventTimeEvent(AnalyticsListener.EventTime obj, int i2, int i3) {
        this.type = i3;
        this.eventTime = obj;
        this.eventTargetState = i2;
    }
}
