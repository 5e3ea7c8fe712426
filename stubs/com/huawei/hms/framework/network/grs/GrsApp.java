// Stands in for the service framework's route service (GRS) app helper (com.huawei.hms.framework.network.grs.GrsApp):
// the issue country is the country of the device's locale.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.Locale;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        Locale locale = context != null
            ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        String country = locale.getCountry();
        return country == null || country.isEmpty() ? "UNKNOWN" : country.toUpperCase(Locale.ROOT);
    }
}
