package common;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

/**
 * The country the cloud requests name (X-Country-Code): the one the route service serves.
 */
public final class CountryCodeHelper {
    public final String countryCode;

    public CountryCodeHelper(Context context) {
        this.countryCode = GrsApp.getInstance().getIssueCountryCode(context);
    }
}
