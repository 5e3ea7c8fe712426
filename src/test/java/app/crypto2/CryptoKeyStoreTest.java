/*
 * Checks two building blocks of key handling under Robolectric. CryptoKeyStore.getOrCreateValue is
 * expected to create a 16-character value for a key, keep it in shared preferences and return it
 * again on later reads. KeyDerivation.derive is expected to give the same 32-byte key for the same
 * inputs and a different key when the boolean or the identifier changes.
 */
package app.crypto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import app.prefs.SharedPrefs;
import app.util3.SecureRandomHelper;

import crypto.KeyDerivation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoKeyStoreTest {

    @Test
    public void randomIdStaysTheSameAcrossReads() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefs prefs = new SharedPrefs(context, "ids");
        String id = CryptoKeyStore.getOrCreateValue(prefs, "device_id");
        assertEquals(16, id.length());
        // A new SharedPrefs on the same "ids" file returns the same id, so the value is persisted
        // rather than held in one instance. A different key gets a different value.
        assertEquals(id, CryptoKeyStore.getOrCreateValue(new SharedPrefs(context, "ids"), "device_id"));
        assertNotEquals(id, CryptoKeyStore.getOrCreateValue(prefs, "other_id"));
    }

    @Test
    public void pbkdf2GivesTheSameKeyForTheSameInput() {
        // The inputs deriveKey hands on: salt and identifier strings, the normalised setting, the IV.
        byte[] iv = SecureRandomHelper.randomBytes();
        byte[] key = KeyDerivation.derive("salt", "id", "", iv, 32, true);
        assertEquals(32, key.length);
        // iv.clone() passes equal bytes in a separate array, so the match shows the key depends on
        // the IV's content. The other checks go through Arrays.toString because assertNotEquals on
        // arrays would compare references.
        assertArrayEquals(key, KeyDerivation.derive("salt", "id", "", iv.clone(), 32, true));
        assertNotEquals(java.util.Arrays.toString(key),
                java.util.Arrays.toString(KeyDerivation.derive("salt", "id", "", iv, 32, false)));
        assertNotEquals(java.util.Arrays.toString(key),
                java.util.Arrays.toString(KeyDerivation.derive("salt", "id2", "", iv, 32, true)));
    }
}
