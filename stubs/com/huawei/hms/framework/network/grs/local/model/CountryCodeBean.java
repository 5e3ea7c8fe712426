/*
 * Stand-in for the vendor route service's country-code lookup (network-grs, not served by any
 * registry): the SIM country, else the network country, else the locale's country, upper case.
 */
package com.huawei.hms.framework.network.grs.local.model;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryCodeBean {
    private final String countryCode;

    public CountryCodeBean(Context context, boolean enableNetwork) {
        String code = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            code = telephonyManager.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                code = telephonyManager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = context.getResources().getConfiguration().locale.getCountry();
        }
        countryCode = code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    public String getCountryCode() {
        return countryCode;
    }
}
