package appinfo;

import analytics.AppContextHolder;

import android.content.Context;

/**
 * Holds the app context and the analytics settings taken from it, once the application has set
 * the context holder.
 */
public final class AppConfigManager {
    private static AppConfigManager instance;

    public final Context context;
    public final AppConfig appConfig;

    private AppConfigManager(Context context) {
        this.context = context;
        this.appConfig = context == null ? null : AppConfig.fromContext(context);
    }

    public static synchronized AppConfigManager getInstance() {
        if (instance == null || instance.context != AppContextHolder.appContext) {
            instance = new AppConfigManager(AppContextHolder.appContext);
        }
        return instance;
    }
}
