package app.render3;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AppContextHolder;
import strings.StringUtils;
import logutil.LogUtil;
import java.util.HashSet;

/**
 * Opens private preferences by name, and blank names fall back to default_sp.
 * AppContextHolder.appContext must be set before any call, since the last statement dereferences it.
 */
public final class PreferencesProvider {
    public static final HashSet<String> protectedNames = new HashSet<>();
    public static SharedPreferences get(String key) {
        // 如果名称为空或空白，使用默认名称
        String spName = key;
        if (StringUtils.isBlank(key)) {
            spName = "default_sp";
        }
        // 如果该名称在保护名称集合中
        // 又有上下文可关联
        if (protectedNames.contains(spName)) {
            final Context context = AppContextHolder.appContext;

            if (context != null) return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            LogUtil.logWarning("getDeviceProtectedStorageContext failed." + "spName=", key);
        }
        return AppContextHolder.appContext.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
    }
}
