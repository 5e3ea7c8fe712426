// Stands in for the service framework's availability adapter (com.huawei.hms.adapter.AvailableAdapter):
// the framework's core app (com.huawei.hwid) counts as available (0) when installed at the version
// asked for or newer; missing is 1 and too old 2, both resolvable by the user. startResolution would
// lead the user to install or update it; with no app store here it reports the status found again.
package com.huawei.hms.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AvailableAdapter {
    public static final String HMS_PACKAGE = "com.huawei.hwid";

    private final int minVersion;

    public interface AvailableCallBack {
        void onComplete(int result);
    }

    public AvailableAdapter(int minVersion) {
        this.minVersion = minVersion;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            return info.getLongVersionCode() >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public boolean isUserResolvableError(int status) {
        return status == 1 || status == 2;
    }

    public void startResolution(Activity activity, AvailableCallBack callback) {
        callback.onComplete(isHuaweiMobileServicesAvailable(activity));
    }
}
