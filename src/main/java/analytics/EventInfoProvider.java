/*
 * Builds the ordered key/value map sent with one analytics event. Subclasses supply the event id,
 * type, service name and extra fields. buildEventMap merges these with app, device, network and
 * memory fields gathered from AppConfigManager, DeviceInfoBuilder, platform services and system
 * properties. App fields are first placed in a Bundle, turned into a DeviceInfo, then copied into
 * the map, while device fields are read directly. AppContextHolder.appContext must be set before
 * buildEventMap runs, because the screen and memory checks dereference it. buildEventMap is final,
 * so subclasses can only extend the common keys through getExtraInfo and getExtInfo.
 */
package analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hms.framework.network.grs.local.model.CountryCodeBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import appinfo.AppConfig;
import appinfo.AppConfigManager;
import appinfo.DeviceInfo;
import appinfo.DeviceInfoBuilder;
import app.util3.Logger2;
import logutil.LogUtil;

/**
 * Base of an analytics event: collects the common app and device fields.
 */
public abstract class EventInfoProvider {
    /**
     * The id the event is sent under; AnalyticsReporter reads it together with getType.
     */
    public abstract String getEventId();

    /**
     * Written into the preset Bundle under the service-name key, replacing any value taken from
     * AppConfig.
     */
    public abstract String getServiceName();

    /**
     * The event type passed to the analytics SDK alongside the event id.
     */
    public abstract int getType();

    /**
     * Returns no extension text by default. The "ext" key is then stored with a null value, which
     * LinkedHashMap accepts.
     */
    public String getExtInfo() {
        return null;
    }

    /**
     * These entries are merged last, so a key equal to a common key replaces its value while
     * keeping that key's earlier position.
     */
    public abstract LinkedHashMap<String, String> getExtraInfo();

    /**
     * Builds a fresh map on every call and keeps no state in the instance. The order is: preset
     * Bundle, then DeviceInfo, then the common fields, then the extras.
     */
    public final LinkedHashMap<String, String> buildEventMap(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // App settings come from the AppConfigManager singleton and its own context. The context
        // argument is used only for DeviceInfoBuilder and for the operator, network and package
        // lookups.
        AppConfigManager configManager = AppConfigManager.getInstance();
        Context context2 = configManager.context;
        Bundle preset = new Bundle();
        AppConfig appConfig = configManager.appConfig;
        if (appConfig != null) {
            preset.putString("appid", appConfig.appId);
            String tagForLog = "readManifest RuntimeException";
            String appName = null;
            // Each failure kind leaves appName null and selects its own tag. A null name is then
            // stored as "".
            try {
                PackageManager pm = context2.getPackageManager();
                appName = pm.getPackageInfo(context2.getPackageName(), 16384).applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                tagForLog = "PackageManager NameNotFoundException";
            } catch (Resources.NotFoundException e) {
                tagForLog = "Resources NotFoundException";
            } catch (RuntimeException e) {
                tagForLog = "readManifest RuntimeException";
            }
            if (appName == null) {
                Logger2.warn(tagForLog);
                appName = "";
            }
            preset.putString("appName", appName);
            preset.putString("packageName", appConfig.packageName);
            preset.putString("com.huawei.hms.client.service.name:ml-computer-vision", appConfig.serviceName);
            preset.putBoolean("openHa", appConfig.openHa);
            preset.putString("countryCode", new CountryCodeBean(context2, false).getCountryCode());
        } else {
            // Without AppConfig, the preset holds only the service name set below, so DeviceInfo
            // receives no appid, name, package or country from this Bundle.
            Logger2.error("APP setting is null.");
        }
        // Runs on both branches after the AppConfig block, so the subclass service name always
        // replaces appConfig.serviceName for this key.
        preset.putString("com.huawei.hms.client.service.name:ml-computer-vision", getServiceName());
        DeviceInfo deviceInfo = DeviceInfoBuilder.build(context, preset);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("package", deviceInfo.packageName);
        map.put("appid", deviceInfo.appId);
        map.put("appName", deviceInfo.appName);
        map.put("version", deviceInfo.version);
        map.put("service", "VideoEditorKit");
        map.put("operator", getOperator(context));
        map.put("networkType", getNetworkType(context));
        map.put("countryCode", deviceInfo.countryCode);
        map.put("deviceType", Build.MODEL);
        String emuiVersion = "";
        try {
            // Reflection on android.os.SystemProperties. A missing class or method stores null, so
            // the key can hold null, "" or the property text.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            emuiVersion = (String) systemProperties.getDeclaredMethod("get", String.class)
                    .invoke(systemProperties, "ro.build.version.emui");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            emuiVersion = null;
        } catch (Exception e) {
            // other reflection failures keep the empty version
        }
        map.put("emuiVersion", emuiVersion);
        map.put("androidVersion", Build.VERSION.RELEASE);
        // a pad is a large screen of at least 9 inches without a fold display property
        Context holderContext = AppContextHolder.appContext;
        boolean isPad;
        // Large and xlarge size classes go on to the size test; smaller screens are reported as a
        // phone without further checks.
        if ((holderContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            Display defaultDisplay = ((WindowManager) holderContext.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Pixels divided by dpi give each side in inches. For example, 1600 by 2560 pixels at
            // 320 dpi gives 5 and 8 inches, and sqrt(25 + 64) ≈ 9.43 passes the 9-inch test.
            double widthSquared = Math.pow(metrics.widthPixels / metrics.xdpi, 2.0);
            if (Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + widthSquared) >= 9.0) {
                Class<?>[] paramTypes = {String.class, String.class};
                Method method = null;
                if (!TextUtils.isEmpty("android.os.SystemProperties") && !TextUtils.isEmpty("get")) {
                    try {
                        // Looks up the two-argument get(key, default). If this fails, method stays
                        // null and the fold property counts as unset.
                        method = Class.forName("android.os.SystemProperties").getMethod("get", paramTypes);
                    } catch (Exception e) {
                        Logger2.warn(LogUtil.newBuilder("getMethod:").append(e.getMessage()).toString());
                    }
                } else {
                    Logger2.error("getMethod param className or methodname can not be null!");
                }
                // The empty default makes an absent property come back as "".
                Object[] args = {"ro.config.hw_fold_disp", ""};
                Object foldDisp = null;
                if (method == null) {
                    Logger2.error("invoke param method can not be null!");
                } else {
                    try {
                        // The method is static, so the receiver is null.
                        foldDisp = method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        // The target exception and each of its causes are wrapped in turn, each
                        // wrapper linked to the next through b, until getCause returns null.
                        // Nothing is rethrown, and foldDisp stays null.
                        String prefix = method + " invoke ";
                        Throwable targetException = e.getTargetException();
                        int logLevel = Logger2.level;
                        if (!(TextUtils.isEmpty(prefix) && targetException == null)) {
                            TextUtils.isEmpty(prefix);
                            if (targetException != null) {
                                // masked copy of the exception chain
                                Logger2.MaskedThrowable masked = new Logger2.MaskedThrowable(targetException);
                                Logger2.MaskedThrowable head = masked;
                                masked.setStackTrace(targetException.getStackTrace());
                                masked.setMessage(Logger2.maskHalf(targetException.getMessage()));
                                Throwable cause = targetException.getCause();
                                while (cause != null) {
                                    Logger2.MaskedThrowable maskedCause = new Logger2.MaskedThrowable(cause);
                                    maskedCause.setStackTrace(cause.getStackTrace());
                                    maskedCause.setMessage(Logger2.maskHalf(cause.getMessage()));
                                    masked.setCause(maskedCause);
                                    cause = cause.getCause();
                                    masked = maskedCause;
                                }
                                Logger2.warn(prefix + Log.getStackTraceString(head));
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        Logger2.warn(method + ", IllegalArgumentException: " + e.getMessage());
                    } catch (Exception e) {
                        Logger2.warn(method + " invoke " + e.getMessage());
                    }
                }
                // A non-String result or a failed lookup counts as empty. So only a non-empty fold
                // property turns a large screen of 9 inches or more into "phone"; an absent
                // property gives "pad".
                isPad = TextUtils.isEmpty(foldDisp instanceof String ? (String) foldDisp : "");
            } else {
                isPad = false;
            }
        } else {
            isPad = false;
        }
        map.put("deviceCategory", isPad ? "pad" : "phone");
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // The version is read for deviceInfo.packageName, not for the calling context's
            // package. An unknown package stores "".
            packageInfo = packageManager.getPackageInfo(deviceInfo.packageName, 16384);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn(LogUtil.newBuilder("get application version name failed :").append(e.getMessage()).toString());
            packageInfo = null;
        }
        map.put("appVersion", packageInfo != null ? packageInfo.versionName : "");
        ActivityManager activityManager = (ActivityManager) AppContextHolder.appContext.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Shifting right by 20 converts bytes to MiB. For example, 4 GiB (4294967296 bytes)
        // becomes 4096 and gives "true", while 6 GiB becomes 6144 and gives "false".
        long totalMemMb = memoryInfo.totalMem >> 20;
        int logLevel = Logger2.level;
        map.put("isLowMemeryDevice", String.valueOf((int) totalMemMb <= 4096));
        map.put("ext", getExtInfo());
        // Copying the common fields first places them ahead of any new extra keys.
        linkedHashMap.putAll(map);
        linkedHashMap.putAll(getExtraInfo());
        return linkedHashMap;
    }

    /**
     * Returns the operator code from TelephonyManager, or "" when there is no application context.
     */
    private static String getOperator(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return "";
        }
        return ((TelephonyManager) applicationContext.getSystemService("phone")).getNetworkOperator();
    }


    /**
     * Returns "wifi", "2G", "3G", "4G", the mobile subtype name, or "Unknown". Both
     * ACCESS_NETWORK_STATE and READ_PHONE_STATE must be granted; otherwise the result stays
     * "Unknown".
     */
    private static String getNetworkType(Context context) {
        String appName = "Unknown";
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            PackageManager pm = applicationContext.getPackageManager();
            if (!(pm.checkPermission("android.permission.ACCESS_NETWORK_STATE", applicationContext.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
                Logger2.warn("need permission ACCESS_NETWORK_STATE");
            } else if (!(pm.checkPermission("android.permission.READ_PHONE_STATE", applicationContext.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
                Logger2.warn("need permission READ_PHONE_STATE");
            } else {
                NetworkInfo networkInfo = ((ConnectivityManager) applicationContext.getSystemService("connectivity")).getActiveNetworkInfo();
                // A Wi-Fi network gives "wifi", and a mobile one is classified further by the
                // telephony network type. No active network, or any other type, gives "Unknown".
                if (networkInfo == null || networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    if (networkInfo == null || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                        appName = "Unknown";
                    } else {
                        // The subtype name is kept as the label when the telephony network type
                        // matches no case below.
                        appName = networkInfo.getSubtypeName();
                        switch (((TelephonyManager) applicationContext.getSystemService("phone")).getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                appName = "2G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                appName = "3G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                appName = "4G";
                                break;
                            default:
                                // Unlisted types keep the subtype name unless it equals one of
                                // three 3G technology names, ignoring case. For example, a subtype
                                // "wcdma" becomes "3G".
                                if (appName.equalsIgnoreCase("TD-SCDMA") || appName.equalsIgnoreCase("WCDMA") || appName.equalsIgnoreCase("CDMA2000")) {
                                    appName = "3G";
                                    break;
                                }
                        }
                    }
                } else {
                    appName = "wifi";
                }
            }
        }
        return appName;
    }
}
