/*
 * These helpers build log text by plain concatenation and hand it to Logger2 at the level in each
 * method's name. The builder variants append to the StringBuilder they are given and return it or
 * its text, so a caller can start a message with newBuilder and finish it here.
 */
package logutil;

import app.util3.Logger2;

/**
 * The kit's string-building and logging shorthands (one class for the helpers the code reaches under
 * several names): a message is built from its parts and written through Logger2.
 */
public final class LogUtil {

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static StringBuilder newBuilder(String str, String str2) {
        StringBuilder sb = newBuilder(str);
        sb.append(str2);
        return sb;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Both concat overloads taking a builder append to it, so the caller's builder keeps the added
     * text.
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concat(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(String str, int i) {
        return str + i;
    }

    public static String concat(String str, long j) {
        return str + j;
    }

    /**
     * The number lands between the two strings, e.g. joinLong(5, "cost ", "ms") gives "cost 5ms",
     * and nothing is logged.
     */
    public static StringBuilder joinLong(long j, String str, String str2) {
        StringBuilder sb = newBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb;
    }

    /**
     * Debug-logs the whole text so far, not just the appended number.
     */
    public static StringBuilder appendInt(StringBuilder sb, int i) {
        sb.append(i);
        Logger2.logDebug(sb.toString());
        return sb;
    }

    /**
     * A throwable with no message appends "null".
     */
    public static String appendMessage(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }

    public static String buildUrl(String str, String str2) {
        return str + str2;
    }

    /**
     * Passes no message text, only the throwable.
     */
    public static void logException(Throwable th) {
        Logger2.logException(null, th);
    }

    public static void logException(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        Logger2.logError(sb.toString());
    }

    /**
     * Starts a fresh builder, so logException(e, "load failed: ") on a "timeout" error logs "load
     * failed: timeout" at error level.
     */
    public static void logException(Throwable th, String str) {
        logException(th, newBuilder(str));
    }

    public static void logMessage(CharSequence charSequence, Object obj) {
        Logger2.logInfo(charSequence.toString() + obj);
    }

    public static void logError(String str, Object obj) {
        Logger2.logError(str + obj);
    }

    public static void logError(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        Logger2.logError(sb.toString());
    }

    public static void logWarning(String str, Object obj) {
        Logger2.logWarn(str + obj);
    }

    public static void logWarning(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        Logger2.logWarn(sb.toString());
    }

    public static void logObject(Object obj, String str) {
        Logger2.logInfo(str + obj);
    }

    public static void logCost(String str, long j) {
        Logger2.logInfo(str + j);
    }

    public static void logCost(long j, StringBuilder sb) {
        sb.append(j);
        Logger2.logInfo(sb.toString());
    }

    /**
     * The order is str, i, str2, i2, e.g. (640, 480, "width ", " height ") logs "width 640 height
     * 480".
     */
    public static void logInvalidSize(int i, int i2, String str, String str2) {
        Logger2.logError(str + i + str2 + i2);
    }
}
