// Stands in for the service framework's logger (com.huawei.hms.framework.common.Logger): tagged
// logging to android.util.Log; a message with arguments is formatted with String.format.
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {
    private static String format(String msg, Object... params) {
        return params == null || params.length == 0 ? msg : String.format(msg, params);
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Object... params) {
        Log.d(tag, format(msg, params));
    }

    public static void i(String tag, String msg, Object... params) {
        Log.i(tag, format(msg, params));
    }

    public static void w(String tag, String msg, Object... params) {
        Log.w(tag, format(msg, params));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
