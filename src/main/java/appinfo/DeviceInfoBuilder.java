package appinfo;

import android.content.Context;
import android.os.Bundle;

/**
 * Turns the preset Bundle of an analytics event into its app fields; the version is the one the
 * service name carries after its last ':' ("video-editor-sdk:1.9.0.300" gives "1.9.0.300").
 */
public final class DeviceInfoBuilder {
    public static final String SERVICE_NAME_KEY = "com.huawei.hms.client.service.name:ml-computer-vision";

    public static DeviceInfo build(Context context, Bundle bundle) {
        DeviceInfo info = new DeviceInfo();
        info.packageName = bundle.getString("packageName", context.getPackageName());
        info.appId = bundle.getString("appid", "");
        info.appName = bundle.getString("appName", "");
        info.countryCode = bundle.getString("countryCode", "");
        String serviceName = bundle.getString(SERVICE_NAME_KEY, "");
        info.version = serviceName.substring(serviceName.lastIndexOf(':') + 1);
        return info;
    }
}
