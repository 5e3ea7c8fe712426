package core;

import android.content.Context;

import analytics.AppContextHolder;
import app.auth.AuthManager;

/**
 * The AI kit's process-wide context: the application context, the app's identity and the user's
 * access token for the cloud requests.
 */
public final class AppContext {
    private static volatile AppContext instance;

    public final Context context;
    public AppInfo appInfo;

    public AppContext(Context context) {
        this.context = context;
        this.appInfo = AppInfo.fromContext(context);
    }

    public static AppContext getInstance() {
        if (instance == null || instance.context != AppContextHolder.appContext) {
            synchronized (AppContext.class) {
                if (instance == null || instance.context != AppContextHolder.appContext) {
                    instance = new AppContext(AppContextHolder.appContext);
                }
            }
        }
        return instance;
    }

    public String getAccessToken() {
        return AuthManager.getInstance().getToken();
    }

    /** The key an analyzer is cached under for this app: its package name and app id. */
    public String getKey() {
        return appInfo.packageName + "-" + appInfo.appId;
    }

    /** The app's identity for an engine module: app id, package name and certificate fingerprint. */
    public android.os.Bundle getBundle() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("appid", appInfo.appId);
        bundle.putString("packageName", appInfo.packageName);
        bundle.putString("certFingerprint", appInfo.certFingerprint);
        return bundle;
    }
}
