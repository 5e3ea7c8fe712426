/*
 * Supplies one analytics event for a single API call. It carries a constant event id, service name
 * and type, and flattens its public fields into a string map for reporting.
 */
package report;

import analytics.EventInfoProvider;

import java.util.LinkedHashMap;

public final class ApiCallReport extends EventInfoProvider {
    public String apiName;
    public long callTime;

    public String cpAppVersion;

    public String romVersion;

    public String model;

    public int result;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public final LinkedHashMap<String, String> getExtraInfo() {
        // A LinkedHashMap keeps keys in insertion order, so the report lists them exactly as they
        // are put below.
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("apiName",this.apiName);
        // costTime is always reported as "0"; no field feeds it.
        map.put("costTime",String.valueOf(0));
        map.put("cpAppVersion",this.cpAppVersion);
        map.put("callTime",String.valueOf(this.callTime));
        map.put("romVersion",this.romVersion);
        map.put("result",String.valueOf(this.result));
        map.put("model",this.model);
        return map;
    }

    @Override
    public final String getEventId() {
        return "60000";
    }

    @Override
    public final String getServiceName() {
        return "video-editor-sdk:1.9.0.300";
    }
}
