// Stands in for the service framework's URL checks (com.huawei.hms.network.base.util.HttpUtils).
package com.huawei.hms.network.base.util;

import java.util.Locale;

public final class HttpUtils {
    public static boolean isHttpUrl(String url) {
        String u = url == null ? "" : url.toLowerCase(Locale.ROOT);
        return u.startsWith("http://") || u.startsWith("https://");
    }

    public static boolean isHttpOrGrsUrl(String url) {
        return isHttpUrl(url) || (url != null && url.toLowerCase(Locale.ROOT).startsWith("grs://"));
    }
}
