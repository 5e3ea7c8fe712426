/*
 * Collects device and app details once and sends them as an initEnvironment analytics event.
 * report reads the app version name from the package manager, the device model and a ROM display
 * id, then hands the event to AnalyticsReporter. getExtraInfo turns these fields into the event's
 * key-value payload.
 */
package ai.detect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.LinkedHashMap;

import analytics.AnalyticsReporter;
import analytics.EventInfoProvider;
import analytics.EventConfig;
import app.util3.Logger2;
import logutil.LogUtil;

public final class EnvironmentEvent extends EventInfoProvider {
    public String apiName;
    public long callTime;
    public String appVersion;
    public String model;
    public String romVersion;

    public static void report(Context context) {
        EnvironmentEvent environmentEvent = new EnvironmentEvent();
        environmentEvent.callTime = System.currentTimeMillis();
        environmentEvent.apiName = "initEnvironment";
        String packageName = context.getPackageName();
        try {
            environmentEvent.appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log(LogUtil.newBuilder("").append(e.getMessage()).toString());
        }

        environmentEvent.model = Build.MODEL;
        String displayId = AudioUtils.getSystemProperty("ro.huawei.build.display.id");
        // The vendor display id is preferred; when it is empty, the standard ro.build.display.id
        // property is used instead.
        if (TextUtils.isEmpty(displayId)) {
            displayId = AudioUtils.getSystemProperty("ro.build.display.id");
        }

        environmentEvent.romVersion = displayId;
        EventConfig.Holder.INSTANCE.enabled = false;
        AnalyticsReporter.instance.reportEvent(environmentEvent);
    }

    @Override
    public final LinkedHashMap<String, String> getExtraInfo() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("apiName", apiName);
        // costTime and result are always sent as 0 for this event.
        linkedHashMap.put("costTime", String.valueOf(0));
        linkedHashMap.put("cpAppVersion", appVersion);
        linkedHashMap.put("callTime", String.valueOf(callTime));
        linkedHashMap.put("romVersion", romVersion);
        linkedHashMap.put("result", String.valueOf(0));
        linkedHashMap.put("model", model);
        return linkedHashMap;
    }

    @Override
    public final String getEventId() {
        return "60000";
    }

    @Override
    public final String getServiceName() {
        return "video-editor-ai:1.9.0.300";
    }

    @Override
    public int getType() {
        return 0;
    }
}
