// Stands in for the service framework's route service (GRS) client (com.huawei.hms.framework.network.grs.GrsClient):
// a service URL is looked up in a setting. The system property "grs.<service>.<key>" names one URL;
// otherwise every key of every service answers with the base URL of "grs.baseUrl", which points at this
// machine (the cloud replacement server in stubs/ sets it when it starts).
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public static final String BASE_URL_SETTING = "grs.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8484";

    public final Context context;
    public final GrsBaseInfo baseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.context = context;
        this.baseInfo = baseInfo;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        String url = System.getProperty("grs." + serviceName + "." + key);
        if (url == null || url.isEmpty()) {
            url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        }
        return url;
    }
}
