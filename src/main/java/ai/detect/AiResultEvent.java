/*
 * Builds and sends an analytics event for one AI action. report fills in the name, the call time
 * and a 1 or 0 success flag, then hands the event to AnalyticsReporter, which reads the event ID,
 * service name, type and extra fields through the overrides.
 */
package ai.detect;

import java.util.LinkedHashMap;

import analytics.AnalyticsReporter;
import analytics.EventInfoProvider;

public final class AiResultEvent extends EventInfoProvider {
    public String name;
    public long callTime;
    public int result;

    public static void report(boolean result, String actionName, long time) {
        AiResultEvent event = new AiResultEvent();
        event.callTime = time;
        event.name = actionName;
        event.result = result ? 1 : 0;
        AnalyticsReporter.instance.reportEvent(event);
    }

    @Override
    public final LinkedHashMap<String, String> getExtraInfo() {
        // A LinkedHashMap keeps the fields in the order name, result, callTime.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("name", this.name);
        linkedHashMap.put("result", String.valueOf(this.result));
        linkedHashMap.put("callTime", String.valueOf(this.callTime));
        return linkedHashMap;
    }

    @Override
    public final String getEventId() {
        return "12001";
    }

    @Override
    public final String getServiceName() {
        return "video-editor-ai:1.9.0.300";
    }

    @Override
    public int getType() {
        return 0;
    }
}
