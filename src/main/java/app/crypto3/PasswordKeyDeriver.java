/*
 * Derives raw key bytes from a password and salt with PBKDF2 at a fixed 10000 iterations, using
 * HMAC-SHA256 or HMAC-SHA1.
 */
package app.crypto3;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class PasswordKeyDeriver {
    public static byte[] deriveKey(char[] password, byte[] salt, int keySizeBits, boolean useSHA256) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password, salt, 10000, keySizeBits);
            String algorithm = useSHA256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1";
            SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
            return factory.generateSecret(spec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.getMessage();
            // Provider errors give an empty array instead of an exception, so callers must check
            // the length.
            return new byte[0];
        }
    }
}
