package codec;

import android.util.Base64;

/**
 * Base64 text for bytes and back; a malformed input decodes to an empty array.
 */
public final class Base64Codec {
    public static String encodeToString(byte[] data, int flags) {
        return data == null ? "" : Base64.encodeToString(data, flags);
    }

    public static byte[] decode(byte[] data) {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
