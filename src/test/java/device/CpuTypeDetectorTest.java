/*
 * Recomputes the expected precision from the machine's own /proc/cpuinfo and compares it with
 * CpuTypeDetector.getPhoneType(). The result is "f16" when the first "CPU part" value is in
 * KNOW_CPU_PART, and "f32" otherwise or when the file is absent.
 */
package device;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuTypeDetectorTest {

    @Test
    public void precisionFollowsTheFirstCpuPartLineOfProcCpuinfo() throws Exception {
        File cpuinfo = new File("/proc/cpuinfo");
        String expected = "f32";
        if (cpuinfo.exists()) {
            for (String line : new String(Files.readAllBytes(cpuinfo.toPath()), StandardCharsets.UTF_8).split("\n")) {
                if (line.contains("CPU part")) {
                    String[] parts = line.trim().split(":");
                    // For "CPU part\t: 0xd05" the split gives two parts and the trimmed "0xd05" is
                    // in the set, so "f16". A line with no colon gives one part and "f32".
                    expected = parts.length >= 2 && CpuTypeDetector.KNOW_CPU_PART.contains(parts[1].trim()) ? "f16" : "f32";
                    break;
                }
            }
        }
        assertEquals(expected, CpuTypeDetector.getPhoneType());
        // The known Arm parts include the Cortex-A55 (0xd05) and A53 (0xd03).
        assertEquals(true, CpuTypeDetector.KNOW_CPU_PART.contains("0xd05"));
        assertEquals(true, CpuTypeDetector.KNOW_CPU_PART.contains("0xd03"));
    }
}
