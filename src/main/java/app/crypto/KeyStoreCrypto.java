/*
 * Encrypts and decrypts data with AES-GCM keys held in the Android Keystore. getOrCreateKey loads
 * or generates a 256-bit key per alias and caches it in keyCache. encrypt returns the 12-byte IV
 * followed by the ciphertext and tag, and decrypt splits that layout back apart. The string
 * methods wrap these calls with UTF-8 and hex conversion through AppUtils. Errors the methods
 * catch come back as an empty string or an empty array instead of an exception, so callers cannot
 * tell a failure from an empty result.
 */
package app.crypto;

import app.util.AppUtils;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * KeyStore
 */
public final class KeyStoreCrypto {

    /**
     * Maps each alias to its SecretKey. A failed lookup stores null, and since get then returns
     * null, the next call for that alias tries the keystore again.
     */
    public static final HashMap keyCache = new HashMap();

    // encrypt & hex
    public static String encryptToString(String alias, String data) {
        // An empty or null alias or text returns "" without touching the keystore.
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            byte[] encrypted = encrypt(alias, data.getBytes("UTF-8"));
            return AppUtils.bytesToHex(encrypted);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    // hex & decrypt
    public static String decryptToString(String alias, String encrypted) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            byte[] hex = AppUtils.hexStringToBytes(encrypted);
            byte[] decrypted = decrypt(alias, hex);
            // If decrypt fails it returns an empty array, which decodes to "".
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
            return "";
        }
    }

    public static byte[] encrypt(String alias, byte[] data) {
        if (TextUtils.isEmpty(alias) || data == null) {
            return new byte[0];
        }
        SecretKey secretKey = KeyStoreCrypto.getOrCreateKey(alias);
        if (secretKey == null) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed to init, so the cipher produces one itself. It is read back with
            // getIV after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encrypted = cipher.doFinal(data);
            byte[] iv = cipher.getIV();
            if (iv == null || iv.length != 12) {
                // only a 12-byte IV is accepted; the IV is prefixed to the ciphertext
                return new byte[0];
            }
            // Worked example: 5 plaintext bytes with the 128-bit tag that decrypt expects give 21
            // encrypted bytes. The result is then 33 bytes, with the IV in bytes 0 to 11.
            byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return result;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException |
                 IllegalBlockSizeException | InvalidKeyException e) {
            e.getMessage();
            return new byte[0];
        } catch (Exception e) {
            e.getMessage();
            return new byte[0];
        }
    }

    public static byte[] decrypt(String key, byte[] data) {
        if (TextUtils.isEmpty(key)) {
            return new byte[0];
        }
        // The input must hold more than the 12 IV bytes. With exactly 12 bytes there would be no
        // ciphertext or tag to decrypt.
        if (data.length <= 12) {
            return new byte[0];
        }

        SecretKey secretKey = KeyStoreCrypto.getOrCreateKey(key);
        byte[] decrypted = new byte[0];
        if (secretKey == null) {
            return decrypted;
        }
        if (data.length <= 12) {
            return decrypted;
        }
        // The first 12 bytes are the IV that encrypt placed in front.
        byte[] iv = Arrays.copyOf(data, 12);

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length must match the one written at encryption. A wrong key, a
            // changed byte or a different tag length makes doFinal throw, and the empty array is
            // returned.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            int start = 12;
            int len = data.length - 12;
            // Worked example: a 33-byte input decrypts bytes 12 to 32 (21 bytes) back to the 5
            // plaintext bytes.
            return cipher.doFinal(data, start, len);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                 InvalidAlgorithmParameterException | IllegalBlockSizeException |
                 BadPaddingException e) {
            e.getMessage();
            return decrypted;
        } catch (Exception e) {
            e.getMessage();
            return decrypted;
        }
    }

    public static SecretKey getOrCreateKey(final String keyAlias) {
        if (TextUtils.isEmpty(keyAlias)) {
            return null;
        }
        if (keyCache.get(keyAlias) == null) {
            SecretKey key = null;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded before use. It takes no input stream, so null
                // is passed.
                keyStore.load(null);
                Key storedKey = keyStore.getKey(keyAlias, null);
                // getKey returns null when the alias has no entry. That case, or an entry that is
                // not a secret key, falls through to generating a new key under the alias.
                if (storedKey instanceof SecretKey) {
                    key = (SecretKey) storedKey;
                } else {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // Block mode and padding must match the AES/GCM/NoPadding cipher, or
                    // cipher.init rejects the key.
                    keyGenerator.init(
                            new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                    .setBlockModes("GCM")
                                    .setEncryptionPaddings("NoPadding")
                                    .setKeySize(256)
                                    .build());
                    // generateKey stores the key in the Keystore under this alias, so later runs
                    // find it through getKey instead of creating a new one.
                    key = keyGenerator.generateKey();
                }
            } catch (KeyStoreException | IOException | CertificateException |
                     NoSuchAlgorithmException | UnrecoverableKeyException |
                     InvalidAlgorithmParameterException | NoSuchProviderException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
            // The result is cached even when it is null, after any exception above has been
            // caught.
            keyCache.put(keyAlias, key);
        }
        return (SecretKey) keyCache.get(keyAlias);
    }
}
