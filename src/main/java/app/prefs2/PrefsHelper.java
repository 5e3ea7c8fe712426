/*
 * Reads a string stored under a preference file whose name also serves as the key, and can create
 * and persist a random value on first use. Each call opens the file again, so nothing is cached
 * between calls.
 */
package app.prefs2;

import android.text.TextUtils;

import analytics.AppContextHolder;

import app.util3.SecureRandomHelper;

import com.huawei.hms.framework.common.PLSharedPreferences;

public final class PrefsHelper {
    public static final Object LOCK = new Object();
    public volatile static PrefsHelper sInstance;

    // Reads the stored value; when it is empty and createIfMissing is set, generates one and stores it.
    public static String loadOrGenerate(String fileName, boolean createIfMissing) {
        PLSharedPreferences plSharedPreferences = new PLSharedPreferences(AppContextHolder.appContext, fileName);
        // The file name is used as the key too, so each file holds one value; a missing entry
        // comes back as the default empty string.
        String string = plSharedPreferences.getString(fileName, "");
        if (TextUtils.isEmpty(string) && createIfMissing) {
            String generated = SecureRandomHelper.randomString(16);
            plSharedPreferences.putString(fileName, generated);
            return generated;
        }
        return string;
    }
}
