/*
 * Classifies the device CPU as "f16" or "f32" by reading the first "CPU part" line of
 * /proc/cpuinfo and checking its value against the fixed KNOW_CPU_PART set. Only a listed part
 * value yields "f16". A missing file, a missing line or value, or an IOException while reading all
 * yield "f32". Three nested readers are opened in order, and each is closed in its own try block
 * on every exit path, so one failing close does not leave the others open.
 */
package device;

import androidx.collection.c;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import app.util3.Logger2;
import logutil.LogUtil;

/**
 * Utl to get phone cpu type.
 *
 */
public final class CpuTypeDetector {
    /**
     * Values are matched by exact, case-sensitive string equality, so "0XD05" would not match
     * "0xd05". The set is public and mutable, so entries added elsewhere change what getPhoneType
     * returns.
     */
    public static final HashSet KNOW_CPU_PART = new HashSet<>();

    static {
        c.i(KNOW_CPU_PART, "0x803", "0x805", "0xd05", "0x802");
        c.i(KNOW_CPU_PART, "0x804", "0xd01", "0xd40", "0xd41");
        c.i(KNOW_CPU_PART, "0xd44", "0xd0a", "0xd0b", "0xd0d");
        KNOW_CPU_PART.add("0xd03");
    }

    /**
     * Get phone type
     *
     * @return String
     */
    public static String getPhoneType() {
        BufferedReader buf = null;
        InputStreamReader isr = null;
        FileInputStream fis = null;
        try {
            File file = new File("/proc/cpuinfo");
            // A missing file returns before any stream is opened, so no cleanup is needed on this
            // path.
            if (!file.exists()) {
                return "f32";
            }
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
            buf = new BufferedReader(isr);
            String result = "";
            String str = "";
            // Reads line by line and stops at the first line containing "CPU part". Later lines
            // are never read. If no line matches, result stays empty.
            while (true) {
                String readLineResult = buf.readLine();
                str = readLineResult;
                if (readLineResult == null) {
                    break;
                } else if (str.contains("CPU part")) {
                    result = str.trim();
                    break;
                }
            }
            // For a line "CPU part\t: 0xd05", split gives ["CPU part\t", " 0xd05"]. Then
            // arr[1].trim() is "0xd05", which is in the set, so the answer is "f16".
            String[] arr = result.split(":");
            String ver = "";
            // An empty result, or a line without a colon, splits into a single element, so both
            // cases fall to "f32".
            if (arr.length < 2) {
                ver = "f32";
            } else {
                // Only the text between the first and any second colon is compared.
                String cpuPart = arr[1].trim();
                if (KNOW_CPU_PART.contains(cpuPart)) {
                    ver = "f16";
                } else {
                    ver = "f32";
                }
            }
            // The streams are closed in the order they were opened. Each close has its own try, so
            // a failure in one does not skip the next.
            try {
                fis.close();
            } catch (IOException e) {
                androidx.appcompat.graphics.drawable.a_2.f(e,
                        LogUtil.newBuilder("getPhoneType close stream failed: "));
            }
            try {
                isr.close();
            } catch (IOException e) {
                androidx.appcompat.graphics.drawable.a_2.f(e,
                        LogUtil.newBuilder("getPhoneType close stream failed: "));
            }
            try {
                buf.close();
            } catch (IOException e) {
                androidx.appcompat.graphics.drawable.a_2.f(e,
                        LogUtil.newBuilder("getPhoneType close stream failed: "));
            }
            return ver;
        } catch (IOException e) {
            // Any IOException from opening or reading ends here. The streams created so far are
            // closed, with null checks skipping those not yet built, and "f32" is returned instead
            // of the error propagating.
            Logger2.log(new StringBuilder().append("getPhoneType get stream failed: ").append(e.getMessage())
                    .toString());
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException closeError) {
                    androidx.appcompat.graphics.drawable.a_2.f(closeError,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException closeError) {
                    androidx.appcompat.graphics.drawable.a_2.f(closeError,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException closeError) {
                    androidx.appcompat.graphics.drawable.a_2.f(closeError,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            return "f32";
        } catch (Throwable th) {
            // Other throwables, such as runtime exceptions, get the same cleanup and are then
            // rethrown to the caller unchanged.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    androidx.appcompat.graphics.drawable.a_2.f(e,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    androidx.appcompat.graphics.drawable.a_2.f(e,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    androidx.appcompat.graphics.drawable.a_2.f(e,
                            LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            throw th;
        }
    }
}
