/*
 * Routes one of three payloads to an AnalyticsListener with a three-way switch: type 0 sends a
 * String to g0, 1 sends a List to m, and any other value sends MediaMetadata to v.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class StringListMetadataEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Object metadata;

    @Override
    public void invoke(Object obj) {
        int i2 = this.type;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        Object obj2 = this.metadata;
        switch (i2) {
            case 0:
                DefaultAnalyticsCollector.g0(eventTime, (String) obj2, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.m(eventTime, (List) obj2, (AnalyticsListener) obj);
                return;
            // Every value other than 0 and 1 ends here, so metadata must then be a MediaMetadata.
            default:
                DefaultAnalyticsCollector.v(eventTime, (MediaMetadata) obj2, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * The selector comes last; for example, (t, list, 1) calls m(t, list, listener).
     */
    public StringListMetadataEvent(AnalyticsListener.EventTime obj, Object obj2, int i2) {
        this.type = i2;
        this.eventTime = obj;
        this.metadata = obj2;
    }
}
