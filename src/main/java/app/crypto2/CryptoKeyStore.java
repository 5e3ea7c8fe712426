/*
 * Derives a key with KeyDerivation.derive from values persisted in SharedPrefs plus a system
 * setting. Two random strings and an IV are created on first use and written back. Later calls to
 * deriveKey therefore feed the same inputs and reproduce the same key, as long as the stored
 * values and the setting stay unchanged. Every store is opened from the given cellId when the
 * object is built.
 */
package app.crypto2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.prefs.SharedPrefs;

import crypto.KeyDerivation;
import app.util3.SecureRandomHelper;

import strings.StringUtils;

import logutil.LogUtil;

import java.util.Arrays;

public final class CryptoKeyStore {
    public final SharedPrefs primaryStore;
    public final SharedPrefs backupStore;
    public final SharedPrefs saltStore;
    public final SharedPrefs keyStore;
    public final SharedPrefs ivStore;
    public final Context context;
    public final SharedPrefs tokenStore;

    public CryptoKeyStore(Context context, String cellId) {
        this.context = context;
        primaryStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
        backupStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
        saltStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
        keyStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
        ivStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
        tokenStore = new SharedPrefs(context, LogUtil.concat("", "", cellId));
    }

    /**
     * Read-or-create: an empty stored value, which includes an absent key because the default is
     * empty, is replaced by SecureRandomHelper.randomString(16) and saved with apply().
     */
    public static String getOrCreateValue(SharedPrefs prefs, String key) {
        String value = prefs.preferences.getString(key, "");
        if (value.isEmpty()) {
            value = SecureRandomHelper.randomString(16);
            prefs.editor.putString(key, value).apply();
        }
        return value;
    }

    /**
     * Reverses the stored text form of the IV. It drops the first and last character, splits the
     * rest with the pattern passed to split and parses each piece with Byte.parseByte. A piece
     * that is not a number or lies outside -128..127 throws NumberFormatException, and input
     * shorter than two characters makes substring throw.
     */
    public static byte[] parseBytes(String encoded) {
        String trimmed = encoded.substring(1, encoded.length() - 1);
        String[] parts = trimmed.split("");
        byte[] result = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Byte.parseByte(parts[i]);
        }
        return result;
    }

    /**
     * The two strings are created if absent before the IV is handled. The IV is stored as
     * Arrays.toString text, e.g. {1, -2, 3} is saved as [1, -2, 3], and later calls hand that text
     * to parseBytes.
     */
    public final byte[] deriveKey() {
        String secret = getOrCreateValue(saltStore, "");
        String identifier = getOrCreateValue(keyStore, "");
        // Settings.System.getString returns null when the setting is absent; the value goes
        // through StringUtils.normalize before derivation.
        String settingValue = Settings.System.getString(context.getContentResolver(), "");
        String cleaned = StringUtils.normalize(settingValue);

        String ivString = ivStore.preferences.getString("", "");
        byte[] iv;
        if (ivString.isEmpty()) {
            iv = SecureRandomHelper.randomBytes();
            ivStore.editor.putString("", Arrays.toString(iv)).apply();
        } else {
            iv = parseBytes(ivString);
        }

        // The branches differ only in the final flag, which is true on API level 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            return KeyDerivation.derive(secret, identifier, cleaned, iv, 32, true);
        }
        return KeyDerivation.derive(secret, identifier, cleaned, iv, 32, false);
    }
}
