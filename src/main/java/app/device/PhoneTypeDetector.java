/*
 * Reads /proc/cpuinfo to choose a precision tag. It returns "f16" when the value on the first line
 * containing "CPU part" is in cpuPartIds, and "f32" otherwise. The "f32" cases include a missing
 * file, no such line, a line without a value after a colon, or an I/O error. Both streams are
 * closed in the finally block through closeQuietly.
 */
package app.device;

import androidx.appcompat.graphics.drawable.a_2;
import androidx.collection.c;

import app.util3.Logger2;
import logutil.LogUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class PhoneTypeDetector {
    /**
     * The lookup is an exact string match against the trimmed text after the colon, so an entry
     * must match character for character, including the lowercase 0x prefix.
     */
    public static final HashSet cpuPartIds = new HashSet<>();

    /**
     * Returns "f16" when the first "CPU part" entry of /proc/cpuinfo is one of
     * {@link #cpuPartIds}, otherwise "f32".
     */
    public static String getPhoneType() {
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return "f32";
        }
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
            String readLine;
            // Only the first line containing "CPU part" is examined, and any later matching lines
            // are ignored; reaching end of file before a match returns "f32".
            do {
                readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return "f32";
                }
            } while (!readLine.contains("CPU part"));
            // For "CPU part\t: 0xd05" the split gives ["CPU part\t", " 0xd05"], and trimming
            // element 1 yields "0xd05". "CPU part:" splits to a single element because trailing
            // empty strings are dropped, so it falls back to "f32".
            String[] split = readLine.trim().split(":");
            if (split.length < 2) {
                return "f32";
            }
            String trim = split[1].trim();
            if (cpuPartIds.contains(trim)) {
                return "f16";
            }
            return "f32";
        } catch (IOException e) {
            Logger2.log("getPhoneType get stream failed: " + e.getMessage());
            return "f32";
        } finally {
            // The null checks cover a failure while opening, and each stream is closed separately
            // so one failing close does not skip the other.
            if (fileInputStream != null) {
                closeQuietly(fileInputStream);
            }
            if (bufferedReader != null) {
                closeQuietly(bufferedReader);
            }
        }
    }

    /**
     * Close failures are logged and swallowed so that an exception thrown from the finally block
     * cannot replace the value getPhoneType returns.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            a_2.f(e, LogUtil.newBuilder("getPhoneType close stream failed: "));
        }
    }

    static {
        c.i(cpuPartIds, "0x803", "0x805", "0xd05", "0x802");
        c.i(cpuPartIds, "0x804", "0xd01", "0xd40", "0xd41");
        c.i(cpuPartIds, "0xd44", "0xd0a", "0xd0b", "0xd0d");
    }
}
