/*
 * Caches one wrapper per preferences-file name around SharedPreferences, plus a single editor
 * created with it. getInstance builds the wrapper on the first request for a name and returns the
 * same one afterwards. A blank name maps to the app's default preferences. getLong uses -1 as the
 * missing-value marker, and putLong writes through the shared editor.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import analytics.AppContextHolder;

import java.util.HashMap;

import strings.StringUtils;
import logutil.LogUtil;

public final class PreferenceStore {

    public static volatile HashMap instances = new HashMap();
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;


    // 创建实例
    public static synchronized PreferenceStore getInstance(String key) {
        // The method is static synchronized, so it already holds the class lock; the inner block
        // takes that same lock again.
        HashMap map = instances;
        PreferenceStore instance = (PreferenceStore) map.get(key); // 获取名字
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (map.get(key) == null) {
                    instances.put(key, new PreferenceStore(key));
                }
            }
        }

        return (PreferenceStore) instances.get(key);
    }

    public PreferenceStore(String key) {
        this.preferences = StringUtils.isBlank(key)? PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext) : // 默认
                AppContextHolder.appContext.getSharedPreferences(key, Context.MODE_PRIVATE); // 否则获取实例
        this.editor = preferences.edit();
    }

    // 获取一个值
    public final long getLong(String key) {
        try {
            // -1 stands for both an absent key and a stored -1. getLong also throws when the key
            // holds a non-long value, and that case is caught below.
            return this.preferences.getLong(key, -1);
        } catch (Exception e) {
            LogUtil.logError("get long value failed, key=", key);
            return -1;
        }
    }

    // 存储值,直接使用的是apply
    public final void putLong(String key, long date) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure.
        this.editor.putLong(key, date).apply();
    }
}
