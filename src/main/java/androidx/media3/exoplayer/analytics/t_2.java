/*
 * Captures an event time, a reason code and two PositionInfo values, so that invoke can pass them
 * to DefaultAnalyticsCollector.i for each listener.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class t_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime n;
    public final int o;
    public final Player.PositionInfo p;
    public final Player.PositionInfo q;

    /**
     * The constructor takes the first position before the second and the reason last, while invoke
     * passes the reason first. The two PositionInfo parameters share a type, so swapping them
     * would compile unnoticed.
     */
    public t_2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.n = eventTime;
        this.o = reason;
        this.p = oldPosition;
        this.q = newPosition;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        Player.PositionInfo newPosition = this.q;
        DefaultAnalyticsCollector.i(this.n, this.o, this.p, newPosition, (AnalyticsListener) listener);
    }
}
