// Stand-in for the service framework's logger (com.huawei.hms.framework.common.Logger, not served by any registry):
// a warning with format arguments, written to the platform log.
package com.huawei.hms.framework.common;

import android.util.Log;

public class Logger {
    public static void w(String tag, String format, Object... args) {
        Log.w(tag, args == null || args.length == 0 ? format : format + " " + java.util.Arrays.toString(args));
    }
}
