/*
 * Writes log messages to the Android log under a single tag. Its many alias methods funnel into
 * four level helpers and the exception and masking helpers. Every path ends in write, which drops
 * any priority below the static level and prints with Log.println. logException rebuilds a
 * throwable and its causes as MaskedThrowable objects with every other message character starred,
 * then logs their stack-trace text. logMasked stars selected characters of a detail string with
 * maskAlternate before writing it.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Log;

import logutil.LogUtil;

import java.util.regex.Pattern;

public final class Logger2 {
    /**
     * All four pattern fields refer to this one compiled pattern, which maskAlternate uses to
     * decide which characters take part in masking.
     */
    public static final Pattern charPattern = Pattern.compile("");
    public static final Pattern pattern = charPattern;
    public static final Pattern PATTERN = charPattern;
    public static final Pattern LOG_PATTERN = charPattern;
    private static final String TAG = "VideoEditorKit";
    /** The lowest priority written (android.util.Log levels). */
    public static int level = Log.DEBUG;
    /**
     * logLevel and LOG_LEVEL copy level once during class initialization. write reads only level,
     * so assigning them later does not change filtering, and assigning level does not update them.
     */
    public static int logLevel = level;
    public static int LOG_LEVEL = level;

    /**
     * A Throwable that prints like the one it wraps. toString shows the wrapped class name with
     * the replacement message, and getCause follows the replacement chain, so
     * Log.getStackTraceString renders the original structure with masked text.
     */
    public static final class MaskedThrowable extends Throwable {
        private Throwable cause;
        private String message;
        private Throwable wrapped;

        public MaskedThrowable(Throwable wrapped) {
            this.wrapped = wrapped;
        }

        public final void setCause(MaskedThrowable maskedThrowable) {
            this.cause = maskedThrowable;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        @Override // java.lang.Throwable
        public final Throwable getCause() {
            Throwable th = this.cause;
            // A cause equal to this object reads as none, which keeps trace printing from looping.
            return th == this ? null : th;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            return this.message;
        }

        @Override // java.lang.Throwable
        public final String toString() {
            Throwable th = this.wrapped;
            if (th == null) {
                return "";
            }
            // With no message only the class name is shown. Otherwise the "Name: " prefix is added
            // unless the message already starts with it, e.g. java.io.IOException with message
            // "*o*e" gives "java.io.IOException: *o*e".
            String name = th.getClass().getName();
            String str = this.message;
            if (str == null) {
                return name;
            }
            String concat = LogUtil.concat(name, ": ");
            return str.startsWith(concat) ? str : LogUtil.newBuilder(concat).append(str).toString();
        }
    }

    /**
     * Null or empty messages are dropped here, before the level check.
     */
    public static void logInfo(String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(message)) {
            write(Log.INFO, message, null);
        }
    }

    public static void logDebug(String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(message)) {
            write(Log.DEBUG, message, null);
        }
    }

    public static void logWarn(String message) {
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(message)) {
            write(Log.WARN, message, null);
        }
    }

    public static void logError(String message) {
        if (!TextUtils.isEmpty(message)) {
            write(Log.ERROR, message, null);
        }
    }

    /**
     * Priorities are android.util.Log constants. With level at DEBUG, VERBOSE is dropped and DEBUG
     * and above are printed. A throwable's stack trace is appended after a newline.
     */
    private static void write(int priority, String message, Throwable throwable) {
        if (priority < level) {
            return;
        }
        Log.println(priority, TAG, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void i(String message) {
        logInfo(message);
    }

    public static void log(String message) {
        logInfo(message);
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void d(String message) {
        logDebug(message);
    }

    public static void debugLog(String message) {
        logDebug(message);
    }

    public static void warn(String message) {
        logWarn(message);
    }

    public static void w(String message) {
        logWarn(message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void e(String message) {
        logError(message);
    }

    public static void error(String message, Throwable throwable) {
        logException(message, throwable);
    }

    /**
     * Joins the two parts with one space, e.g. error("open", "a.mp4") logs "open a.mp4" at ERROR.
     */
    public static void error(String message, String detail) {
        logError(message + ' ' + detail);
    }

    public static void exception(String message, Throwable throwable) {
        logException(message, throwable);
    }

    public static void errorWithCause(String message, Throwable throwable) {
        logException(message, throwable);
    }

    /**
     * Logs only the masked trace, with no leading message line.
     */
    public static void printStack(Throwable throwable) {
        logException(null, throwable);
    }

    public static void errorDetail(String message, String detail) {
        logMasked(message, detail);
    }

    /**
     * Writes up to two ERROR lines: the message unchanged, then the detail through maskAlternate.
     * It does nothing if both are empty.
     */
    public static void logMasked(String message, String detail) {
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(detail)) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            write(Log.ERROR, message, null);
        }
        if (TextUtils.isEmpty(detail)) {
            return;
        }
        write(Log.ERROR, maskAlternate(detail), null);
    }

    /**
     * The message line, if any, is written before the trace. Each throwable in the cause chain
     * gets a MaskedThrowable with the same stack frames and a maskHalf message, linked in the same
     * order. The printed trace therefore keeps frames and class names but hides half of each
     * message.
     */
    public static void logException(String message, Throwable throwable) {
        if (TextUtils.isEmpty(message) && throwable == null) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            write(Log.ERROR, message, null);
        }
        if (throwable == null) {
            return;
        }
        MaskedThrowable maskedThrowable = new MaskedThrowable(throwable);
        maskedThrowable.setStackTrace(throwable.getStackTrace());
        maskedThrowable.setMessage(maskHalf(throwable.getMessage()));
        MaskedThrowable maskedThrowable2 = maskedThrowable;
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            MaskedThrowable maskedThrowable3 = new MaskedThrowable(cause);
            maskedThrowable3.setStackTrace(cause.getStackTrace());
            maskedThrowable3.setMessage(maskHalf(cause.getMessage()));
            maskedThrowable2.setCause(maskedThrowable3);
            maskedThrowable2 = maskedThrowable3;
        }
        write(Log.ERROR, Log.getStackTraceString(maskedThrowable), null);
    }

    /**
     * Counts only characters matched by charPattern, starting the count at 1, and stars each one
     * reached at an even count; other characters are copied unchanged. If every character matched,
     * "abcd" would become "a*c*". A one-character string always becomes "*".
     */
    public static String maskAlternate(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int length = text.length();
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = text.charAt(i2);
            if (charPattern.matcher(String.valueOf(charAt)).matches()) {
                if (i % 2 == 0) {
                    charAt = '*';
                }
                i++;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    /**
     * Stars every even index regardless of content, e.g. "abcd" becomes "*b*d" and "abc" becomes
     * "*b*"; null and empty input are returned unchanged.
     */
    public static String maskHalf(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (i % 2 == 0) {
                charArray[i] = '*';
            }
        }
        return new String(charArray);
    }
}
