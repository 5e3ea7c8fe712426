/*
 * Produces random bytes and hex strings from one SecureRandom, created on first use and kept in a
 * static field.
 */
package app.util3;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class SecureRandomHelper {
    public static SecureRandom secureRandom; // 安全随机

    public static byte[] randomBytes() {
        byte[] bytes = new byte[16];

        try {
            SecureRandom random = secureRandom;
            if (random == null) { // 如果为空，初始化
                // API 26 and later take the platform's strong instance; older versions ask for
                // SHA1PRNG.
                if (Build.VERSION.SDK_INT >= 26) {
                    random = SecureRandom.getInstanceStrong(); // 强
                } else {
                    random = SecureRandom.getInstance("SHA1PRNG");
                }
                secureRandom = random;
            }
            random.nextBytes(bytes);

        }  catch (NoSuchAlgorithmException exception) {
            // If no algorithm is available, the error is logged and the array is returned
            // unfilled.
            Logger2.logError(""+exception.getMessage());
        }
        return bytes;
    }

    /** length hex digits from fresh random bytes. */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each round adds 32 hex digits from 16 bytes. Length 40 takes two rounds, and the 64
        // digits are cut to 40. Length 0 returns an empty string.
        while (sb.length() < length) {
            for (byte b : randomBytes()) {
                sb.append(String.format("%02x", b));
            }
        }
        return sb.substring(0, length);
    }
}
