package app.util3;

import android.text.TextUtils;
import android.util.Log;

import logutil.LogUtil;

import java.util.regex.Pattern;

public final class Logger2 {
    public static final Pattern charPattern = Pattern.compile("");
    public static final Pattern pattern = charPattern;
    public static final Pattern PATTERN = charPattern;
    public static final Pattern LOG_PATTERN = charPattern;
    private static final String TAG = "VideoEditorKit";
    /** The lowest priority written (android.util.Log levels). */
    public static int level = Log.DEBUG;
    public static int logLevel = level;
    public static int LOG_LEVEL = level;

    public static final class MaskedThrowable extends Throwable {
        private Throwable cause;
        private String message;
        private Throwable wrapped;

        public MaskedThrowable(Throwable th) {
            this.wrapped = th;
        }

        public final void setCause(MaskedThrowable maskedThrowable) {
            this.cause = maskedThrowable;
        }

        public final void setMessage(String str) {
            this.message = str;
        }

        @Override // java.lang.Throwable
        public final Throwable getCause() {
            Throwable th = this.cause;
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
            String name = th.getClass().getName();
            String str = this.message;
            if (str == null) {
                return name;
            }
            String concat = LogUtil.concat(name, ": ");
            return str.startsWith(concat) ? str : LogUtil.newBuilder(concat).append(str).toString();
        }
    }

    public static void logInfo(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str)) {
            write(Log.INFO, str, null);
        }
    }

    public static void logDebug(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str)) {
            write(Log.DEBUG, str, null);
        }
    }

    public static void logWarn(String str) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str)) {
            write(Log.WARN, str, null);
        }
    }

    public static void logError(String str) {
        if (!TextUtils.isEmpty(str)) {
            write(Log.ERROR, str, null);
        }
    }

    private static void write(int priority, String str, Throwable th) {
        if (priority < level) {
            return;
        }
        Log.println(priority, TAG, th == null ? str : str + '\n' + Log.getStackTraceString(th));
    }

    public static void info(String str) {
        logInfo(str);
    }

    public static void i(String str) {
        logInfo(str);
    }

    public static void log(String str) {
        logInfo(str);
    }

    public static void debug(String str) {
        logDebug(str);
    }

    public static void d(String str) {
        logDebug(str);
    }

    public static void debugLog(String str) {
        logDebug(str);
    }

    public static void warn(String str) {
        logWarn(str);
    }

    public static void w(String str) {
        logWarn(str);
    }

    public static void error(String str) {
        logError(str);
    }

    public static void e(String str) {
        logError(str);
    }

    public static void error(String str, Throwable th) {
        logException(str, th);
    }

    public static void error(String str, String str2) {
        logError(str + ' ' + str2);
    }

    public static void exception(String str, Throwable th) {
        logException(str, th);
    }

    public static void errorWithCause(String str, Throwable th) {
        logException(str, th);
    }

    public static void printStack(Throwable th) {
        logException(null, th);
    }

    public static void errorDetail(String str, String str2) {
        logMasked(str, str2);
    }

    public static void logMasked(String str, String str2) {
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            write(Log.ERROR, str, null);
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        write(Log.ERROR, maskAlternate(str2), null);
    }

    public static void logException(String str, Throwable th) {
        if (TextUtils.isEmpty(str) && th == null) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            write(Log.ERROR, str, null);
        }
        if (th == null) {
            return;
        }
        MaskedThrowable maskedThrowable = new MaskedThrowable(th);
        maskedThrowable.setStackTrace(th.getStackTrace());
        maskedThrowable.setMessage(maskHalf(th.getMessage()));
        MaskedThrowable maskedThrowable2 = maskedThrowable;
        for (Throwable cause = th.getCause(); cause != null; cause = cause.getCause()) {
            MaskedThrowable maskedThrowable3 = new MaskedThrowable(cause);
            maskedThrowable3.setStackTrace(cause.getStackTrace());
            maskedThrowable3.setMessage(maskHalf(cause.getMessage()));
            maskedThrowable2.setCause(maskedThrowable3);
            maskedThrowable2 = maskedThrowable3;
        }
        write(Log.ERROR, Log.getStackTraceString(maskedThrowable), null);
    }

    public static String maskAlternate(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int length = str.length();
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder sb = new StringBuilder(length);
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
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

    public static String maskHalf(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (i % 2 == 0) {
                charArray[i] = '*';
            }
        }
        return new String(charArray);
    }
}
