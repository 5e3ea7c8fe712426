// Stand-in for the kwad ad SDK's logger (com.kwad.sdk.core.d.c, not served): writes to Logcat.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
