/*
 * Delivers either media load data or an exception to an AnalyticsListener: type 0 casts the error
 * field to MediaLoadData for f, and any other type casts it to Exception for j.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadDataOrExceptionEvent implements ListenerSet.Event {
    public final int type;
    public final Object error;
    public final AnalyticsListener.EventTime eventTime;

    @Override
    public void invoke(Object obj) {
        int i2 = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Object obj2 = this.error;
        switch (i2) {
            case 0:
                DefaultAnalyticsCollector.f(eventTime, (MediaLoadData) obj2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.j(eventTime, (Exception) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * With type 0 the error field must hold a MediaLoadData, despite its name.
     */
    public LoadDataOrExceptionEvent(AnalyticsListener.EventTime obj, Object obj2, int i2) {
        this.type = i2;
        this.eventTime = obj;
        this.error = obj2;
    }
}
