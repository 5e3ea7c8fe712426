package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads back a work key that AesKeyManager encrypted: IV (16 bytes) followed by the AES/CBC
 * cipher text of a 256-byte block whose byte 1 is the key length and whose key starts at byte 128.
 */
public final class CryptoUtils {
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null || key.length == 0 || data.length <= 16) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] iv = new byte[16];
            System.arraycopy(data, 0, iv, 0, 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            int length = plain.length > 1 ? plain[1] & 0xff : 0;
            if (plain.length < 128 + length) {
                return new byte[0];
            }
            byte[] workKey = new byte[length];
            System.arraycopy(plain, 128, workKey, 0, length);
            return workKey;
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
