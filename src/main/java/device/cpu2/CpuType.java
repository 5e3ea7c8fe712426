/*
 * Decides between "f16" and "f32" by reading /proc/cpuinfo and checking the value of the first
 * "CPU part" line against a fixed set of part ids. A missing file, a read error, no matching line,
 * or a first "CPU part" line with no value after a colon all give "f32".
 */
package device.cpu2;

import logutil.LogUtil;
import androidx.appcompat.graphics.drawable.a_2;
import androidx.collection.c;

import app.util3.Logger2;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class CpuType {
    // CPU part ids for which getPhoneType reports "f16"
    public static final HashSet<String> KNOWN_CPU_PART_IDS = new HashSet<>();

    static {
        c.i(KNOWN_CPU_PART_IDS, "0x803", "0x805", "0xd05", "0x802");
        c.i(KNOWN_CPU_PART_IDS, "0x804", "0xd01", "0xd40", "0xd41");
        c.i(KNOWN_CPU_PART_IDS, "0xd44", "0xd0a", "0xd0b", "0xd0d");
        KNOWN_CPU_PART_IDS.add("0xd03");
    }

    public static String getPhoneType() {
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return "f32";
        }

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            // Multi-core cpuinfo repeats "CPU part" once per core, but only the first matching
            // line decides the result; the match is case-sensitive.
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.contains("CPU part")) {
                    continue;
                }
                // Example: "CPU part\t: 0xd05" splits into "CPU part\t" and " 0xd05", which trims
                // to "0xd05", a listed id, so the result is "f16".
                String[] parts = line.trim().split(":");
                if (parts.length < 2) {
                    // A line with no text after a colon ends the scan instead of trying later
                    // cores, so the result falls through to "f32".
                    break;
                }

                String cpuPartId = parts[1].trim();
                return KNOWN_CPU_PART_IDS.contains(cpuPartId) ? "f16" : "f32";
            }
        } catch (IOException e) {
            Logger2.error("getPhoneType get stream failed: " + e.getMessage());
        } finally {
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

        // Reached when no "CPU part" line exists, when the first one is malformed, or after an
        // IOException.
        return "f32";
    }
}
