/*
 * Stand-in for the ahzy common library's SecureWindowUtil: the switches its server-side app config
 * delivers (ad placements, audit mode, the no-screenshot switch, values such as "days"). No config
 * server is reached: every value is absent, so no ad placement is on, the app is not in audit mode and
 * screenshots are allowed.
 */
package com.ahzy.common.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class SecureWindowUtil {
    /** The delivered config: key to value; empty here. */
    static final Map<String, String> CONFIG = new HashMap<>();

    private SecureWindowUtil() {
    }

    @Nullable
    public static String getConfigValue(String key) {
        return CONFIG.get(key);
    }

    public static boolean isEnabled(String key) {
        return "true".equals(CONFIG.get(key));
    }

    /** An ad placement's switch: no ad SDK runs here, so none is on. */
    public static boolean isAdEnabled(String key) {
        return false;
    }

    public static boolean isSecure(String key) {
        return isEnabled(key);
    }

    public static boolean isSecure() {
        return isEnabled("secure");
    }

    public static boolean isScreenshotForbidden() {
        return isEnabled("forbid_screenshot");
    }

    public static boolean isSecureWindowEnabled() {
        return isScreenshotForbidden();
    }

    public static boolean isAuditing() {
        return isEnabled("auditing");
    }
}
