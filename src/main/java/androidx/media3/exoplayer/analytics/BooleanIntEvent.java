/*
 * Sends an event time, an int and a boolean to one of two collector methods. The constructor that
 * is called decides the method: with the int before the boolean, type is 1 and V is called; with
 * the boolean first, type is 0 and Z is called.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class BooleanIntEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final boolean flag;

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.Z(this.eventTime, this.value, this.flag, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.V(this.eventTime, this.value, this.flag, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Int-then-boolean order selects V through type 1.
     */
    public BooleanIntEvent(AnalyticsListener.EventTime obj, int i2, boolean z) {
        this.type = 1;
        this.eventTime = obj;
        this.value = i2;
        this.flag = z;
    }

    /**
     * Boolean-then-int order selects Z through type 0.
     */
    public BooleanIntEvent(AnalyticsListener.EventTime obj, boolean z, int i2) {
        this.type = 0;
        this.eventTime = obj;
        this.flag = z;
        this.value = i2;
    }
}
