/*
 * Reads /proc/cpuinfo and returns "f16" when the first "CPU part" line's value is in CPU_PART_IDS,
 * otherwise "f32". A missing file, a malformed line, end of file and read errors all end in "f32".
 */
package device.cpu;

import app.util3.Logger2;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class CpuTypeDetector {
    /**
     * Exact lowercase strings compared against the trimmed value after the colon; the static block
     * fills the set once.
     */
    public static final HashSet CPU_PART_IDS = new HashSet();

    static {
        CPU_PART_IDS.add("0x803");
        CPU_PART_IDS.add("0x805");
        CPU_PART_IDS.add("0xd05");
        CPU_PART_IDS.add("0x802");
        CPU_PART_IDS.add("0x804");
        CPU_PART_IDS.add("0xd01");
        CPU_PART_IDS.add("0xd40");
        CPU_PART_IDS.add("0xd41");
        CPU_PART_IDS.add("0xd44");
        CPU_PART_IDS.add("0xd0a");
        CPU_PART_IDS.add("0xd0b");
        CPU_PART_IDS.add("0xd0d");
    }

    public static String getPhoneType() {
        File file = new File("/proc/cpuinfo");
        if (!file.exists()) {
            return "f32";
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        label65: {
            try {
                fileInputStream = new FileInputStream(file);
                inputStreamReader =
                    new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                bufferedReader = new BufferedReader(inputStreamReader);
                String ss;
                // Skips lines until the first one containing "CPU part"; later matching lines are
                // never read, and end of file breaks out to the f32 return.
                do {
                    if ((ss = bufferedReader.readLine()) == null) {
                        break label65;
                    }
                }
                while (!ss.contains("CPU part"));
                // For a line such as "CPU part : 0xd05", splitting on ':' and trimming leaves
                // "0xd05"; a line with no colon has fewer than two pieces and falls through to
                // f32.
                String[] split = ss.trim().split(":");
                if (split.length < 2) {
                    break label65;
                }
                String trim = split[1].trim();
                // Any value not in the set leaves the try block normally and reaches the final f32
                // return.
                if (CPU_PART_IDS.contains(trim)) {
                    return "f16";
                }
            } catch (IOException e4) {
                Logger2.error("getPhoneType get stream failed: " + e4.getMessage());
                return "f32";
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ex) {
                        Logger2.error("getPhoneType close stream failed: " + ex.getMessage());
                    }
                }
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException ex2) {
                        Logger2.error("getPhoneType close stream failed: " + ex2.getMessage());
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ex3) {
                        Logger2.error("getPhoneType close stream failed: " + ex3.getMessage());
                    }
                }

            }
        }
        return "f32";
    }
}
