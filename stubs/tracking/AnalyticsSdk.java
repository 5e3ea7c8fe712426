/*
 * Stand-in for the analytics service the kit reports to (the vendor's analytics SDK behind
 * tracking.AnalyticsSdk, not served by any registry): it takes the collector URL and app id at
 * init, queues each event's map, id and type, and hands the queue over on flush; nothing leaves
 * the device.
 */
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AnalyticsSdk {

    public static final class Event {
        public final LinkedHashMap<String, String> map;
        public final String eventId;
        public final int type;

        Event(LinkedHashMap<String, String> map, String eventId, int type) {
            this.map = map;
            this.eventId = eventId;
            this.type = type;
        }
    }

    public static String serviceUrl;
    public static String appId;
    private static final List<Event> pending = new ArrayList<>();
    public static final List<Event> delivered = new ArrayList<>();

    public static synchronized void init(Context context, String url, String id) {
        serviceUrl = url;
        appId = id;
    }

    public static synchronized void onEvent(LinkedHashMap<String, String> map, String eventId, int type) {
        if (serviceUrl == null) {
            throw new IllegalStateException("analytics not initialised");
        }
        pending.add(new Event(map, eventId, type));
    }

    public static synchronized void flush() {
        delivered.addAll(pending);
        pending.clear();
    }
}
