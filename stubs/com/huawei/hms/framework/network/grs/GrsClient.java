/*
 * Stand-in for the vendor route service's client (network-grs, not served by any registry): every
 * service key resolves to the base URL of the setting "grs.url" (a system property), which points
 * at this machine; without the setting there is no route and the answer is "".
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public static final String URL_SETTING = "grs.url";

    private final GrsBaseInfo baseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty(URL_SETTING, "");
    }
}
