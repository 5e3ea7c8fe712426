package bytes;

import java.nio.charset.StandardCharsets;

/**
 * Text to UTF-8 bytes; null gives an empty array.
 */
public final class ByteUtils {
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
