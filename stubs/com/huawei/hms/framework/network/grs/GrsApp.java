/*
 * Stand-in for the vendor route service's app entry (network-grs, not served by any registry):
 * the country the app is issued in, as CountryCodeBean finds it, and the brand prefix of its files.
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.hms.framework.network.grs.local.model.CountryCodeBean;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return new CountryCodeBean(context, false).getCountryCode();
    }

    /** The brand prefix of the route service's files: none is configured, so the files stand at the root. */
    public String getBrand(String separator) {
        return "";
    }
}
