/*
 * Static helpers: wrappers that parse Lottie keyframes into typed animatable values, a CPU
 * word-size probe, null-tolerant string checks and substrings, Activity and Context liveness
 * checks, and tagged logging. The methods share no state. Each checks its own input and returns a
 * fallback such as "" or false rather than throwing on bad ranges or nulls.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.framework.common.Logger;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.KeyframesAccess;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.utils.Utils;
import app.util3.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class RequestUtils {

    /**
     * Reads integer keyframes at scale 1 into an AnimatableIntegerValue; an IOException from the
     * reader propagates.
     */
    public static AnimatableIntegerValue parseComposition(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(
                KeyframesAccess.parseKeyframes(reader, composition, 1f, IntegerParser.INSTANCE, false));
    }

    /**
     * When scaled is true, values are multiplied by Utils.dpScale() so they follow screen density;
     * otherwise they are taken as written.
     */
    public static AnimatableFloatValue parseScaled(JsonReader reader, LottieComposition composition, boolean scaled)
            throws IOException {
        return new AnimatableFloatValue(
                KeyframesAccess.parseKeyframes(reader, composition, scaled ? Utils.dpScale() : 1f, FloatParser.INSTANCE,
                        false));
    }

    /**
     * Returns "64" or "32" from three checks run in order, stopping at the first that finds
     * 64-bit: the 64-bit ABI list property, the first line of /proc/cpuinfo, then the ELF class
     * byte of libc.
     */
    public static String getAbi() {
        String abiPrefer;
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; a failed
            // lookup leaves abiPrefer null and moves on to the next check.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // The getter is static, so the receiver passed to invoke is ignored; a missing
            // property comes back as the default "".
            abiPrefer = (String) clz.getMethod("get", String.class, String.class)
                    .invoke(clz, "ro.product.cpu.abilist64", "");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            abiPrefer = null;
        }
        // Any non-empty 64-bit ABI list, e.g. "arm64-v8a", means a 64-bit device.
        if (abiPrefer != null && abiPrefer.length() > 0) {
            return "64";
        }
        boolean isArch64 = false;
        File file = new File("/proc/cpuinfo");
        if (file.exists()) {
            try {
                boolean found;
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8), 512)) {
                    // Only the first line is examined; once lowercased, a line naming AArch64
                    // contains "arch64".
                    String line = reader.readLine();
                    found = line != null && line.length() > 0 && line.toLowerCase(Locale.US).contains("arch64");
                }
                isArch64 = found;
            } catch (IOException e) {
                // A read failure is only logged and counts as not 64-bit, so the header check
                // still runs.
                Logger2.logError(e.getMessage());
            }
        }
        if (isArch64) {
            return "64";
        }
        // byte 4 of the ELF header is the class; 2 marks a 64-bit binary
        boolean is64Bit = true;
        File libFile = new File("/system/lib/libc.so");
        // Either libc file with ELF class 2 is enough; a missing file, or a short read that
        // readHeader turns into 16 zero bytes, counts as not 64-bit.
        if (!libFile.exists() || readHeader(libFile)[4] != 2) {
            File lib64File = new File("/system/lib64/libc.so");
            if (!lib64File.exists() || readHeader(lib64File)[4] != 2) {
                is64Bit = false;
            }
        }
        return is64Bit ? "64" : "32";
    }

    public static AnimatableShapeValue parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(
                KeyframesAccess.parseKeyframes(reader, composition, 1f, ShapeDataParser.INSTANCE, false));
    }

    /**
     * Returns text from startIndex up to but not including endIndex, or "" for empty text or a bad
     * range. For example, (1, 3, "hello") gives "el", while (3, 1, "hello") or an endIndex of 6
     * gives "". The catch only logs and falls through to "".
     */
    public static String substring(int startIndex, int endIndex, String text) {
        if (!TextUtils.isEmpty(text) && startIndex >= 0 && endIndex <= text.length()
                && endIndex >= startIndex) {
            try {
                return text.substring(startIndex, endIndex);
            } catch (Exception e) {
                Logger2.logException("substring exception", e);
            }
        }
        return "";
    }

    /**
     * Returns text from startIndex to the end; ("abc", 1) gives "bc" and ("abc", 3) gives "".
     * Empty or null text and an out-of-range start also give "".
     */
    public static String substringFrom(String text, int startIndex) {
        if (!TextUtils.isEmpty(text) && text.length() >= startIndex && startIndex >= 0) {
            try {
                return text.substring(startIndex);
            } catch (Exception e) {
                Logger2.logException("substring exception", e);
            }
        }
        return "";
    }

    /**
     * True only if some non-null item equals keyword, ignoring case; a null list, an empty keyword
     * or an empty list gives false.
     */
    public static boolean containsIgnoreCase(ArrayList<String> list, String keyword) {
        if (list != null && !TextUtils.isEmpty(keyword)) {
            if (list.size() > 0) {
                Iterator<String> iterator = list.iterator();

                String item;
                // The loop keeps going past null items without comparing them.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    item = iterator.next();
                } while (item == null || !item.equalsIgnoreCase(keyword));

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * False only when the context is, or directly wraps, an Activity that is finishing or
     * destroyed; any other context, including null, counts as valid.
     */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            return !isActivityDead((Activity) context);
        }
        if (context instanceof ContextWrapper) {
            // Only one layer of wrapping is removed; an Activity nested deeper is not found.
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return !isActivityDead((Activity) baseContext);
            }
        }

        return true;
    }

    /**
     * Replaces each character at an even index with '*', so the 1st, 3rd, 5th and so on are
     * hidden: "abcde" becomes "*b*d*". Null or empty input is returned unchanged.
     */
    public static String maskOdd(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (i % 2 == 0) {
                charArray[i] = '*';
            }
        }

        return String.valueOf(charArray);
    }

    /**
     * True when the activity is alive and no fragment carries the tag; a dead or null activity
     * gives false without touching its fragment manager.
     */
    public static boolean isFragmentAbsent(FragmentActivity activity, String tag) {
        return !isActivityDead(activity) &&
                activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }

    public static boolean isActivityDead(Activity activity) {
        // Null is checked first so the later calls cannot throw on it.
        return null == activity || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Closes the stream if it is non-null and only logs any failure, so no exception leaves this
     * method.
     */
    public static void closeQuietly(FileInputStream fileInputStream) {
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        } catch (IOException e) {
            Logger2.error(e.getMessage());
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }

    /**
     * Only space, tab, CR and LF count as blank, and null and "" are blank; any other character,
     * such as a form feed, makes the string non-blank.
     */
    public static boolean isBlank(String content) {
        if (content != null && !"".equals(content)) {
            for (int i = 0; i < content.length(); ++i) {
                char ch = content.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    /**
     * Each log helper prefixes its tag with "file_request-" and forwards to Logger at the matching
     * level.
     */
    public static void logDebug(String debug, String msg, Object... params) {
        Logger.d("file_request-".concat(debug), msg, params);
    }

    public static void logInfo(String info, String msg, Object... params) {
        Logger.i("file_request-".concat(info), msg, params);
    }

    public static void logWarning(String warning, String msg, Object... params) {
        Logger.w("file_request-".concat(warning), msg, params);
    }

    public static void logError(String error, String msg) {
        Logger.e("file_request-".concat(error), msg);
    }

    public static void logErrorWithThrowable(String error, String msg, Throwable throwable) {
        Logger.e("file_request-".concat(error), msg, throwable);
    }

    /**
     * This prefix has no hyphen, so logVerbose("x", m) logs under the tag "file_requestx".
     */
    public static void logVerbose(String verbose, String msg) {
        Logger.v("file_request".concat(verbose), msg);
    }

    /**
     * If the bytes of the e_indent header of the file are greater than 16, only the first 16 bytes are read
     * If the bytes of the header of the file are less than 16, return byte[16].
     */
    public static byte[] readHeader(File file) {
        if (file.exists()) {
            // A single read call fills the buffer; if it returns fewer than 16 bytes, or -1 for an
            // empty file, the result is a zeroed array, just as for a missing or unreadable file.
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] readBytes = new byte[16];
                final int lenght = fis.read(readBytes, 0, readBytes.length);
                if (lenght != readBytes.length) {
                    Logger2.logError("Error: e_indent lenght should be " + 16 + ", but actual is " + lenght);
                    return new byte[16];
                } else {
                    return readBytes;
                }
            } catch (IOException e) {
                Logger2.logError(e.getMessage());
            }
        }
        return new byte[16];
    }

    /**
     * Unlike isBlank, a string of spaces counts as not empty.
     */
    public static boolean isNotEmpty(final String content) {
        return (content != null && content.length() != 0);
    }

    public static void logException(Exception e) {
        // Logged at verbose level with an empty suffix, so the tag is "file_request".
        logVerbose("", "logException :" + e.getMessage());
    }

    /**
     * Point keyframes are scaled by Utils.dpScale(); unlike the other parsers here, this passes
     * true as the last argument to parseKeyframes.
     */
    public static AnimatablePointValue parsePath(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(KeyframesAccess.parseKeyframes(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true));
    }
}
