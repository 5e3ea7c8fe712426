// Stand-in for the ad SDK's text helper com.bytedance.msdk.dq.s.s_2 (not served). The SDK uses dq on
// its own encoded strings; this stand-in decodes nothing and hands the text back as it came.
package com.bytedance.msdk.dq.s;

public final class s_2 {
    public static String dq(String text) {
        return text;
    }
}
