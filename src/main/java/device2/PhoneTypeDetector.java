/*
 * Reads /proc/cpuinfo to choose one of two type strings for the device, "f16" or "f32".
 * getPhoneType finds the first line mentioning the CPU part, takes the value after the colon and
 * looks it up in the static cpuParts set. A hit yields "f16". Anything else, including a missing
 * file, an absent or malformed line or a read error, yields "f32".
 */
package device2;

import app.util3.Logger2;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public final class PhoneTypeDetector {
    /**
     * Exact strings compared against the trimmed cpuinfo value, so case must match: "0xD05" would
     * not hit "0xd05".
     */
    public static final HashSet<String> cpuParts = new HashSet<>();
    static {
        cpuParts.add("0x803");
        cpuParts.add("0x805");
        cpuParts.add("0xd05");
        cpuParts.add("0x802");
        cpuParts.add("0x804");
        cpuParts.add("0xd01");
        cpuParts.add("0xd40");
        cpuParts.add("0xd41");
        cpuParts.add("0xd44");
        cpuParts.add("0xd0a");
        cpuParts.add("0xd0b");
        cpuParts.add("0xd0d");
    }

    public static String getPhoneType() {
        String phoneType = "f32";
        File cpuFile = new File("/proc/cpuinfo");
        if (!cpuFile.exists()) {
            return phoneType;
        } else {
            FileInputStream fileInputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader reader = null;
            try {
                fileInputStream = new FileInputStream(cpuFile);
                inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                reader = new BufferedReader(inputStreamReader);
                String line;
                boolean isFor32 = false;
                do {
                    if ((line = reader.readLine()) == null) {
                        break;
                    }
                    // Only the first line containing "CPU part" decides; the loop breaks after it
                    // even when its value cannot be parsed, which leaves isFor32 false.
                    if (line.contains("CPU part")) {
                        // For "CPU part\t: 0xd05", trimming and splitting on the colon give ["CPU
                        // part\t", " 0xd05"], and trimming the second piece gives "0xd05", which
                        // is in cpuParts.
                        String[] tmp = line.trim().split(":");
                        if (tmp.length >= 2) {
                            String realData = tmp[1].trim();
                            isFor32 = cpuParts.contains(realData);
                        }
                        break;
                    }
                } while(true);
                // An IOException skips this assignment, so the default "f32" is returned.
                phoneType = isFor32 ? "f16" : "f32";
            } catch (IOException e) {
                Logger2.log("getPhoneType get stream failed: " + e.getMessage());
            } finally {
                // Each stream is closed in its own try, so a failure closing one is logged and the
                // remaining closes still run.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        Logger2.log("getPhoneType close stream failed: " + e.getMessage());
                    }
                }
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException e) {
                        Logger2.log("getPhoneType close stream failed: " + e.getMessage());
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Logger2.log("getPhoneType close stream failed: " + e.getMessage());
                    }
                }
            }
            return phoneType;
        }
    }
}
