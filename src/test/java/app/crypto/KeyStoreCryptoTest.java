package app.crypto;

import static org.junit.Assert.assertEquals;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreCryptoTest {

    @Test
    public void stringsRoundTripThroughHexAndTamperingGivesNothing() {
        // the test platform has no AndroidKeyStore, so the alias's key is put in the cache first
        KeyStoreCrypto.keyCache.put("vault", new SecretKeySpec(new byte[32], "AES"));
        String encrypted = KeyStoreCrypto.encryptToString("vault", "hello");
        // 12-byte IV, 5 bytes of ciphertext and a 16-byte tag, as lowercase hex
        assertEquals(66, encrypted.length());
        assertEquals(encrypted.toLowerCase(), encrypted);
        assertEquals("hello", KeyStoreCrypto.decryptToString("vault", encrypted));

        char last = encrypted.charAt(encrypted.length() - 1);
        String tampered = encrypted.substring(0, encrypted.length() - 1) + (last == '0' ? '1' : '0');
        assertEquals("", KeyStoreCrypto.decryptToString("vault", tampered));
        assertEquals("", KeyStoreCrypto.encryptToString("", "hello"));
    }
}
