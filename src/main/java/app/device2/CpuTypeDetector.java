/*
 * Reads /proc/cpuinfo to choose between the labels "f16" and "f32". The static set of known CPU
 * part codes is filled once when the class loads. getPhoneType scans lines until the first one
 * containing "CPU part", takes the value after the colon and returns "f16" only if that value is
 * in the set. A missing file, a read error or a malformed entry leaves "f32".
 */
package app.device2;

import androidx.appcompat.graphics.drawable.a_2;

import androidx.collection.c;

import app.util3.Logger2;
import logutil.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class CpuTypeDetector {
    /**
     * Codes are matched by exact String equality, so case and spacing must match the value parsed
     * from cpuinfo.
     */
    public static final HashSet KNOWN_CPU_PARTS = new HashSet();

    static {
        c.i(KNOWN_CPU_PARTS, "0x803", "0x805", "0xd05", "0x802");
        c.i(KNOWN_CPU_PARTS, "0x804", "0xd01", "0xd40", "0xd41");
        c.i(KNOWN_CPU_PARTS, "0xd44", "0xd0a", "0xd0b", "0xd0d");
    }

    // Returns "f16" when the first "CPU part" entry in /proc/cpuinfo is a known part, otherwise "f32".
    public static String getPhoneType() {
        String cpuPart;
        // Default result, kept when the file is absent, unreadable or holds no matching part.
        String phoneType = "f32";
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return phoneType;
        }

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.contains("CPU part")) {
                    // Example: "CPU part\t: 0xd05" splits into "CPU part\t" and " 0xd05", and the
                    // trimmed second piece "0xd05" matches, giving "f16".
                    String[] split = readLine.trim().split(":");
                    // A line without a colon stops the scan outright rather than moving on to
                    // later lines.
                    if (split.length < 2) {
                        break;
                    }
                    cpuPart = split[1].trim();
                    if (KNOWN_CPU_PARTS.contains(cpuPart)) {
                        phoneType = "f16";
                    }
                    break;
                }
            }
        } catch (IOException e) {
            // Reading stops here and the method falls back to "f32", because a match always breaks
            // out before any further read.
            Logger2.log("getPhoneType get stream failed: " + e.getMessage());
        } finally {
            // Each close has its own try, so a failure closing one stream still lets the others be
            // closed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    a_2.f(e, LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    a_2.f(e, LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    a_2.f(e, LogUtil.newBuilder("getPhoneType close stream failed: "));
                }
            }
        }
        return phoneType;
    }


}
