package app.analytics;

import android.text.TextUtils;

import ai.detect.ApiUsageEvent;

/**
 * Reports one cloud AI run: its event name, the file it worked on, its cost in milliseconds and its
 * result code ("0" a success), as an API usage event.
 */
public final class HianalyticsUtil {
    private HianalyticsUtil() {
    }

    public static void reportEvent(long costTime, String file, String eventName, String resultCode) {
        ApiUsageEvent.report(TextUtils.equals("0", resultCode), eventName, 0.0, resultCode, 1.0, costTime);
    }
}
