/*
 * Reads the app's own versionCode from PackageManager. It returns 0 whenever that fails and logs a
 * line naming the failed step.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import logutil.LogUtil;

import analytics.AppContextHolder;

public final class VersionCodeUtils {
    public static int getVersionCode() {
        String str;
        String str2;
        Context context = AppContextHolder.appContext;
        PackageInfo packageInfo = null;
        // A null context gives an empty package name, not null, so that case is reported later as
        // a missing application context.
        if (context == null) {
            str = "";
        } else {
            str = context.getPackageName();
        }
        if (str == null) {
            str2 = "want to get current version code but no get packageName!";
        } else {
            Context context2 = AppContextHolder.appContext;
            if (context2 == null) {
                str2 = "want to get current version code but no get application context!";
            } else {
                PackageManager packageManager = context2.getPackageManager();
                if (packageManager == null) {
                    str2 = "want to get current version code but no get package manager!";
                } else {
                    try {
                        try {
                            // A package that isn't found and any RuntimeException are both logged
                            // and leave packageInfo null, which then becomes 0.
                            packageInfo = packageManager.getPackageInfo(str, 16384);
                        } catch (PackageManager.NameNotFoundException unused) {
                            LogUtil.logMessage("not find version for the package name:", str);
                        }
                    } catch (RuntimeException e) {
                        Logger2.logInfo(LogUtil.newBuilder("RuntimeException, e=").append(e.getMessage()).toString());
                    }
                    if (packageInfo == null) {
                        return 0;
                    }
                    return packageInfo.versionCode;
                }
            }
        }
        Logger2.logWarn(str2);
        return 0;
    }
}
