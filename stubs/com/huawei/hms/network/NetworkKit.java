// Stands in for the service framework's network kit entry point (com.huawei.hms.network.NetworkKit):
// init and its API level; requests run through the httpclient/restclient stand-ins over OkHttp.
package com.huawei.hms.network;

import android.content.Context;

public abstract class NetworkKit {
    public static volatile boolean initialized;

    /** The kit's API level: this stand-in holds the network exception types (level 4). */
    public static int getApiLevel() {
        return 4;
    }

    public static abstract class Callback {
        public abstract void onResult(boolean isOk);
    }

    public static void init(Context context, Callback callback) {
        initialized = true;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
