/*
 * Wraps a single collector call, E, with an event time, an int event type and a flag.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class FlagEventTimeEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.E(this.eventTime, this.eventType, this.flag, (AnalyticsListener) obj);
    }

    /**
     * The flag comes before the int here, but E gets them in the opposite order.
     */
    public FlagEventTimeEvent(AnalyticsListener.EventTime eventTime, boolean z, int i2) {
        this.eventTime = eventTime;
        this.flag = z;
        this.eventType = i2;
    }
}
