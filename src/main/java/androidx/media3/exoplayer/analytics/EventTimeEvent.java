/*
 * Sends an event time alone to one of two collector methods: type 0 calls z, and any other value
 * calls s0.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class EventTimeEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.z(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.s0(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Only zero versus nonzero matters; for example, types 1 and 5 both call s0.
     */
    public EventTimeEvent(AnalyticsListener.EventTime obj, int i2) {
        this.type = i2;
        this.eventTime = obj;
    }
}
