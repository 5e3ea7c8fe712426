// Stand-in for the ad SDK's logger com.bytedance.msdk.dq.s.ox (not served): p writes a debug line
// under the given tag.
package com.bytedance.msdk.dq.s;

import android.util.Log;

public final class ox {
    public static void p(String tag, String message) {
        Log.d(tag, message);
    }
}
