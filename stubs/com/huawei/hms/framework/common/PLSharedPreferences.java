/*
 * Stand-in for the vendor network kit's preferences wrapper (network-common, not served by any
 * registry): one private preferences file, strings read and written.
 */
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PLSharedPreferences {
    private final SharedPreferences preferences;

    public PLSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
