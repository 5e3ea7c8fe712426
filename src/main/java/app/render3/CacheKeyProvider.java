package app.render3;

import android.util.Base64;

/**
 * The key the response cache encrypts its texts with: the AES work key, as Base64 text.
 */
public final class CacheKeyProvider {
    public static String getKey() {
        return Base64.encodeToString(AesKeyManager.loadAesKey(), Base64.NO_WRAP);
    }
}
