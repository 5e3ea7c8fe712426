// Stand-in for the ad SDK's remote feature switch, com.bytedance.msdk.internal.config.SdkSwitch (not
// served): with no ad service to ask, the unified loader stays switched off.
package com.bytedance.msdk.internal.config;

public final class SdkSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
