package core;

import android.content.Context;

import app.auth.AppIdentity;

/**
 * Who the app is to the AI cloud service: app id, package name, signing certificate fingerprint
 * and the AI kit's version.
 */
public final class AppInfo {
    public String appId = "";
    public String packageName = "";
    public String certFingerprint = "";
    public String kitVersion = "1.9.0.300";

    public static AppInfo fromContext(Context context) {
        AppIdentity identity = AppIdentity.create(context);
        AppInfo info = new AppInfo();
        info.appId = identity.appId;
        info.packageName = identity.packageName;
        info.certFingerprint = identity.certFingerprint;
        return info;
    }
}
