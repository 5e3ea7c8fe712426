/*
 * Produces the AES work key used for local encryption and keeps what it needs in the AesKeyPref
 * preferences. A random secret is read from preferences, or generated and saved there on first
 * use, then hashed with SHA-256 into a 32-byte wrapping key. That key unwraps a stored work key,
 * or wraps and stores a freshly generated 128-bit one. An empty result clears the stored work key
 * and calls loadAesKey once more. retryCount and the SecureRandom cached in SecureRandomHelper are
 * static state shared by every call.
 */
package app.render3;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import bytes.ByteUtils;
import codec.Base64Codec;
import crypto.CryptoUtils;
import logutil.LogUtil;
import prefs.PreferenceReader;
import app.util3.Logger2;
import app.util3.SecureRandomHelper;

public final class AesKeyManager {

    /**
     * Maps index 1, its only entry, to the preference name that holds the Base64 random secret.
     */
    public static final SparseArray<String> randomKeyNames = new SparseArray<>(1);

    /**
     * Maps index 1, its only entry, to the preference name that holds the Base64
     * IV-plus-ciphertext of the wrapped work key.
     */
    public static final SparseArray<String> workKeyNames = new SparseArray<>(1);


    static {
        randomKeyNames.put(1, "AES_RANDOM_COMMON");
        workKeyNames.put(1, "AES_EN_WORKKEY_COMMON");
    }

    /**
     * Reset to 0 at the start of each loadAesKey call and raised after the nested retry returns;
     * the retry runs only while it is below 1.
     */
    public static int retryCount = 0;

    public static byte[] loadAesKey() {
        retryCount = 0;
        String exportKey = null;
        // 随机字符串
        String randomKey = null;
        if (TextUtils.isEmpty(exportKey)) {
            randomKey = PreferenceReader.getString("AesKeyPref", randomKeyNames.get(1), ""); // 获取随机秘钥
            // With no secret stored, random bytes are generated, Base64-encoded and saved. A
            // failed save is only logged, and the secret is still used for this call.
            if (TextUtils.isEmpty(randomKey)) {
                byte[] keyBytes = SecureRandomHelper.randomBytes(); // 生成秘钥
                randomKey = Base64Codec.encodeToString(keyBytes, Base64.DEFAULT);
                String prefKey = randomKeyNames.get(1);
                // 存入本地设备
                try {
                    SharedPreferences preferences = PreferencesProvider.get("AesKeyPref");
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(prefKey, randomKey);
                        editor.apply();
                    }
                } catch (Exception e1) {
                    Logger2.error("put failed.", e1);
                }
            } else {
                byte[] keyBytes;
                // A stored secret that cannot be decoded falls back to zero bytes, so randomKey
                // becomes the Base64 of an empty array instead of the call failing.
                try {
                    keyBytes = Base64.decode(randomKey, Base64.DEFAULT); // 获取对应的秘钥
                } catch (Exception e2) {
                    keyBytes = new byte[0];
                    LogUtil.logException(e2, new StringBuilder().append(e2.getClass().getSimpleName()).append(" , message2 : "));
                }

                // Decoding and re-encoding with the same flags turns the stored text into the
                // canonical Base64 of its bytes before it is hashed.
                randomKey = Base64Codec.encodeToString(keyBytes, Base64.DEFAULT);
            }
        }

        // 外部密钥
        byte[] exportKeyBytes = new byte[0];
        // 合并后哈希码
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so the wrapping key is AES-256. If the digest is
            // unavailable, exportKeyBytes stays empty and the work key is not wrapped below.
            exportKeyBytes = messageDigest.digest(ByteUtils.toBytes(randomKey + exportKey));
        } catch (NoSuchAlgorithmException e1) {
            Logger2.error("KeyGen", e1);
        }

        // 默认密钥
        byte[] workKey;
        if (!TextUtils.isEmpty(exportKey)) {
            workKey = CryptoUtils.decrypt(Base64Codec.decode(ByteUtils.toBytes(exportKey)), exportKeyBytes);
        } else {
            String prefName = workKeyNames.get(1);
            // 获取加密后的默认密钥
            String workKeyString = PreferenceReader.getString("AesKeyPref", prefName, "");
            if (TextUtils.isEmpty(workKeyString)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    SecureRandom secureRandom = SecureRandomHelper.secureRandom;
                    if (secureRandom == null) {
                        // The SecureRandom is created once and cached in SecureRandomHelper:
                        // getInstanceStrong from API 26, SHA1PRNG on older devices.
                        if (Build.VERSION.SDK_INT >= 26) {
                            secureRandom = SecureRandom.getInstanceStrong();
                        } else {
                            secureRandom = SecureRandom.getInstance("SHA1PRNG");
                        }
                        SecureRandomHelper.secureRandom = secureRandom;
                    }
                    // 128 bits gives a 16-byte work key. A missing AES generator leaves it empty,
                    // which triggers the clear-and-retry at the end.
                    keyGenerator.init(128, secureRandom);
                    workKey = keyGenerator.generateKey().getEncoded();
                } catch (NoSuchAlgorithmException e1) {
                    Logger2.error("KeyGen", e1);
                    workKey = new byte[0];
                }
                // 用外部密钥加密默认密钥，密文前拼接IV
                byte[] encryptedWorkKey = new byte[0];
                // Wrapping is skipped, and an empty value gets stored, when the work key or the
                // wrapping key is empty or the work key is longer than 128 bytes.
                if (workKey != null && workKey.length != 0 && exportKeyBytes.length != 0 && workKey.length <= 128) {
                    // The 256-byte plaintext holds 0 at byte 0, the key length at byte 1 and the
                    // key from offset 128. For a 16-byte key, byte 1 is 16, bytes 128 to 143 hold
                    // the key and the rest stay zero.
                    byte[] plainBytes = new byte[256];
                    System.arraycopy(workKey, 0, plainBytes, 128, workKey.length);
                    plainBytes[0] = 0;
                    plainBytes[1] = (byte) workKey.length;
                    byte[] iv = SecureRandomHelper.randomBytes();
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    SecretKeySpec keySpec = new SecretKeySpec(exportKeyBytes, "AES");
                    try {
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                        // The stored layout is the IV followed by the ciphertext. PKCS7 adds a
                        // full padding block to the block-aligned 256 bytes, giving 272 bytes of
                        // ciphertext. Any cipher failure is logged and leaves the value empty.
                        encryptedWorkKey = CryptoUtils.concat(iv, cipher.doFinal(plainBytes));
                    } catch (NoSuchAlgorithmException e1) {
                        Logger2.error("NoSuchAlgorithmException", e1);
                    } catch (Exception e1) {
                        Logger2.error("KeyGen", e1);
                    }
                }
                String prefKey = workKeyNames.get(1);
                String valueStr = Base64Codec.encodeToString(encryptedWorkKey, Base64.DEFAULT);
                // 把用默认密钥加密的密文保存到本地设备上
                try {
                    // The freshly generated key is returned by this call even if saving its
                    // wrapped form fails.
                    SharedPreferences preferences = PreferencesProvider.get("AesKeyPref");
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString(prefKey, valueStr);
                        editor.apply();
                    }
                } catch (Exception e1) {
                    Logger2.error("put failed.", e1);
                }
            } else {
                byte[] valueBytes = Base64Codec.decode(ByteUtils.toBytes(workKeyString));
                // Unwrapping uses the hash of the current random secret, which must be the same
                // secret the value was wrapped under.
                workKey = CryptoUtils.decrypt(valueBytes, exportKeyBytes);
            }
        }

        // 默认密钥为空时清空本地记录并重新生成
        if ((workKey == null || workKey.length == 0) && retryCount < 1) {
            // Blanking the stored value makes the nested call take the generate-and-wrap path
            // instead of unwrapping the same value again.
            String prefName = workKeyNames.get(1);
            try {
                SharedPreferences preferences = PreferencesProvider.get("AesKeyPref");
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(prefName, "");
                    editor.apply();
                }
            } catch (Exception e1) {
                Logger2.error("put failed.", e1);
            }
            // The nested call resets retryCount to 0 itself; the increment here runs only after it
            // returns.
            workKey = loadAesKey();
            retryCount++;
        }

        return workKey;
    }

}
