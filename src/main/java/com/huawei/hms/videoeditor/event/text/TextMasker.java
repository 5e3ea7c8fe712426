/*
 * Masks strings by replacing the character at every even index with an asterisk. It also has three
 * void methods that test a string for emptiness, and a Throwable subclass that describes another
 * throwable kept in its source field. That description is the source's class name, joined with an
 * optional message.
 */
package com.huawei.hms.videoeditor.event.text;

import logutil.LogUtil;
import android.text.TextUtils;


import java.util.regex.Pattern;

public final class TextMasker {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
    }

    /**
     * Null or empty input is returned as is; otherwise indexes 0, 2, 4 and so on become stars, so
     * "abcde" gives "*b*d*" and a one-character string gives "*".
     */
    public static String maskEveryOther(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
                chars[i] = '*';
            }
        }

        return new String(chars);
    }

    public static void verifyNotEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            TextUtils.isEmpty(str);
        }
    }

    public static void verifyNotEmptyQuietly(String str) {
        if (!TextUtils.isEmpty(str)) {
            TextUtils.isEmpty(str);
        }
    }

    public static void verifyNotEmptyStrict(String str) {
        if (!TextUtils.isEmpty(str)) {
            TextUtils.isEmpty(str);
        }
    }

    /**
     * getCause and getMessage read the public cause and message fields, not state held by the
     * Throwable superclass, so those fields must be set directly.
     */
    public static class WrappedThrowable extends Throwable {
        public Throwable cause;

        public String message;

        public Throwable source;

        public WrappedThrowable(Throwable source) {
            this.source = source;
        }

        public void setMessage(String str) {
            this.message = str;
        }

        @Override
        public Throwable getCause() {
            // A cause that points at this object itself is reported as no cause.
            Throwable th = this.cause;
            return th == this ? null : th;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            Throwable source = this.source;
            // With no source the result is empty, whatever the message holds.
            if (source == null) {
                return "";
            }
            String name = source.getClass().getName();
            // For a source of type java.io.IOException and message "disk full" this gives
            // "java.io.IOException: disk full"; a message that already starts with
            // "java.io.IOException: " is returned unchanged, so the prefix is never doubled.
            if (message != null) {
                String prefix = name.concat(": ");
                if (message.startsWith(prefix)) {
                    name = message;
                } else {
                    name = LogUtil.newBuilder(prefix).append(message).toString();
                }
            }
            return name;
        }
    }
}
