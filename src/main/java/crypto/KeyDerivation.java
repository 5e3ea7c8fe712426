package crypto;

import java.security.GeneralSecurityException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * PBKDF2 key derivation from the parts of a secret and a salt: HMAC-SHA256 where the platform has
 * it (API 26+), HMAC-SHA1 before.
 */
public final class KeyDerivation {
    private static final int ITERATIONS = 10000;

    public static byte[] derive(String secret, String identifier, String setting, byte[] salt, int keyLength,
            boolean sha256) {
        char[] password = (secret + identifier + setting).toCharArray();
        KeySpec spec = new PBEKeySpec(password, salt, ITERATIONS, keyLength * 8);
        try {
            return SecretKeyFactory.getInstance(sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1")
                    .generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }
}
