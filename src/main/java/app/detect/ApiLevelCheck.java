package app.detect;

import com.huawei.hms.network.NetworkKit;

/**
 * Whether the network kit the app runs with has at least a given API level.
 */
public final class ApiLevelCheck {
    public static boolean isAtLeast(int level) {
        return NetworkKit.getApiLevel() >= level;
    }
}
