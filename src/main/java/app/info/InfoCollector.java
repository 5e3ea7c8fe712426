/*
 * Fills in the app description, the device description and an identifier in the constructor of any
 * subclass, so every field is set before subclass code runs. App data comes from the locale helper
 * and the application context, and device data comes from Build constants and system properties.
 * The identifier prefers the UDID and otherwise falls back to the platform ANDROID_ID.
 */
package app.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import ai.detect.AudioUtils;
import ai.detect.DeviceIdProvider;
import ai.detect.LocaleUtils;

/**
 * Builds and keeps the app and device descriptions when a subclass is constructed.
 */
public abstract class InfoCollector {
    public AppInfo appInfo;
    public DeviceInfo2 deviceInfo;
    public String aaid;

    public InfoCollector() {

        AppInfo appInfo = new AppInfo();
        appInfo.i18n = LocaleUtils.getLocaleTag();
        Logger2.info("LanguageUtils.getWholeI18N value is : " + LocaleUtils.getLocaleTag());

        Context applicationContext = HVEAIApplication.a;
        // A null application context gives an empty package name, and later it also leaves no
        // ANDROID_ID fallback.
        String packageName = applicationContext == null ? "" : applicationContext.getPackageName();
        appInfo.packageName = packageName;
        this.appInfo = appInfo;

        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.deviceBrand = android.os.Build.BRAND;
        deviceInfo.deviceVendor = Build.MANUFACTURER;
        // The first property is tried first; if TextUtils reports it null or empty, the standard
        // ro.build.display.id is used instead.
        String romVer = AudioUtils.getSystemProperty("ro.huawei.build.display.id");
        if (TextUtils.isEmpty(romVer)) {
            romVer = AudioUtils.getSystemProperty("ro.build.display.id");
        }
        deviceInfo.romVersion = romVer;
        String buildSerial = DeviceIdProvider.getUdid();
        // "9" when a UDID is available, otherwise "10"; for example, a null or empty UDID gives
        // "10".
        String deviceIdType = buildSerial != null && buildSerial.length() != 0 ? "9" : ("10");
        deviceInfo.deviceIdType = deviceIdType;
        String model = android.os.Build.MODEL;
        if (model == null || model.length() == 0) {
            model = "UNKNOW";
        }
        deviceInfo.terminalType = model;
        this.deviceInfo = deviceInfo;
        String aaid = DeviceIdProvider.getUdid();
        // Without a UDID the aaid comes from Settings.Secure ANDROID_ID, or stays whatever getUdid
        // returned when no context exists.
        if (aaid != null && aaid.length() != 0) {
            aaid = DeviceIdProvider.getUdid();
        }else if (applicationContext != null) {
            aaid = Settings.Secure.getString(applicationContext.getContentResolver(),Settings.Secure.ANDROID_ID);
        }
        this.aaid = aaid;
    }

}
