package app.util;

import android.os.Build;

/**
 * Device checks the AI features make before they start.
 */
public final class CommonUtils {
    /** Whether the device's CPU runs the on-device face engine: it must report a 64-bit ABI. */
    public static boolean isCpuSupported() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
