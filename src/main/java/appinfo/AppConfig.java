package appinfo;

import android.content.Context;

/**
 * The app's analytics settings: its id and package as the collector knows them, the kit service
 * it reports for and whether analytics is open.
 */
public final class AppConfig {
    public String appId;
    public String packageName;
    public String serviceName;
    public boolean openHa;

    public static AppConfig fromContext(Context context) {
        AppConfig config = new AppConfig();
        config.packageName = context.getPackageName();
        config.appId = config.packageName;
        config.serviceName = "";
        config.openHa = true;
        return config;
    }
}
