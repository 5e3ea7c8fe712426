/*
 * Stand-in for the AnyThink (TopOn) ad SDK's app settings (com.anythink.core.d.b_2, not served): a
 * gives the settings of an app id, one object per id. No ad SDK runs here.
 */
package com.anythink.core.d;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final Map<String, b_2> SETTINGS = new HashMap<>();

    public final String appId;

    private b_2(String appId) {
        this.appId = appId;
    }

    public static synchronized b_2 a(String appId) {
        b_2 settings = SETTINGS.get(appId);
        if (settings == null) {
            settings = new b_2(appId);
            SETTINGS.put(appId, settings);
        }
        return settings;
    }
}
