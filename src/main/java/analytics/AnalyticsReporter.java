/*
 * Sends analytics events. reportEvent sets up the analytics SDK once, using a service URL looked
 * up through GrsClient and an app id built from AppConfig. It then passes each event's map, id and
 * type to AnalyticsSdk and flushes. The singleton is created in the static initializer, and its
 * initialized flag and sessionId persist across calls. AppContextHolder.appContext must be set
 * before the first report. If the URL lookup fails, the event is dropped and setup is tried again
 * on the next call.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import appinfo.DeviceInfoBuilder;

import app.util3.Logger2;
import com.huawei.hms.framework.network.grs.local.model.CountryCodeBean;

import appinfo.AppConfig;
import appinfo.AppConfigManager;

import app.grs.GrsUrlHelper;

import logutil.LogUtil;

import tracking.AnalyticsSdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.UUID;

public final class AnalyticsReporter {
    /**
     * Assigned in the static block below when the class loads.
     */
    public static volatile AnalyticsReporter instance = null;
    /**
     * Set true as soon as a non-empty URL is obtained, before AnalyticsSdk.init runs. Once true,
     * later calls skip all setup.
     */
    public volatile boolean initialized = false;
    public Context appContext;
    /**
     * Generated on the first report and kept for the life of the instance.
     */
    public String sessionId = null;

    static {
        instance = new AnalyticsReporter();
    }

    public final void reportEvent(EventInfoProvider eventInfoProvider) {
        // Refreshed from AppContextHolder on every call, so setup and event building use the
        // holder's current context.
        this.appContext = AppContextHolder.appContext.getApplicationContext();
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        Context context = this.appContext;
        boolean flag = true;
        if (!this.initialized) {
            // The GrsClient is shared through GrsUrlHelper's static fields. The null check is
            // repeated under the class lock so that concurrent first calls do not both build a
            // client.
            if (GrsUrlHelper.grsClient == null) {
                synchronized (GrsUrlHelper.class) {
                    if (GrsUrlHelper.grsClient == null || GrsUrlHelper.appContext != context) {
                        GrsUrlHelper.appContext = context;
                        (GrsUrlHelper.grsBaseInfo = new GrsBaseInfo())
                                .setSerCountry(GrsApp.getInstance().getIssueCountryCode(GrsUrlHelper.appContext));
                        GrsUrlHelper.grsClient = new GrsClient(GrsUrlHelper.appContext, GrsUrlHelper.grsBaseInfo);
                    }
                }
            }
            String url = GrsUrlHelper.grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", "HiAnalyticsUrlNew");
            // An empty lookup result is normalized to "", so the next check fails and flag is
            // cleared.
            if (TextUtils.isEmpty(url)) {
                Logger2.warn(LogUtil.newBuilder("getBusinessUrl grs get hianalytics url is empty, countryCode=")
                        .append(GrsUrlHelper.grsBaseInfo.getSerCountry()).toString());
                url = "";
            }
            if (TextUtils.isEmpty(url)) {
                Logger2.warn("GrsUtils get business url error");
                // initialized stays false here, so the whole lookup repeats on the next event.
                flag = false;
            } else {
                int logLevel = Logger2.level;
                this.initialized = true;
                if (url != null && !url.isEmpty()) {
                    ArrayList urls = android.support.v4.media.b_2.e(url);
                    // Only the first entry derived from url is used. A null context or an empty
                    // list fails this call after initialized was already set, so setup is not
                    // retried later.
                    if (context != null && !urls.isEmpty()) {
                        String serviceUrl = (String) urls.get(0);
                        AppConfigManager configProvider = AppConfigManager.getInstance();
                        Context providerContext = configProvider.context;
                        Bundle bundle = new Bundle();
                        AppConfig haConfig = configProvider.appConfig;
                        if (haConfig != null) {
                            bundle.putString("appid", haConfig.appId);
                            String tagForLog = "PackageManager NameNotFoundException";
                            String appName = null;
                            // Same label lookup as in EventInfoProvider.buildEventMap, but against
                            // HaConfigProvider's context. A failure stores "" and picks a tag by
                            // exception type.
                            try {
                                PackageManager pm = providerContext.getPackageManager();
                                appName = pm.getPackageInfo(providerContext.getPackageName(), 0).applicationInfo
                                        .loadLabel(pm).toString();
                            } catch (PackageManager.NameNotFoundException e) {
                                // keeps the default tag
                            } catch (Resources.NotFoundException e) {
                                tagForLog = "Resources NotFoundException";
                            } catch (Exception e) {
                                tagForLog = "readManifest Exception";
                            }
                            if (appName == null) {
                                Logger2.error(tagForLog);
                                appName = "";
                            }
                            bundle.putString("appName", appName);
                            bundle.putString("packageName", haConfig.packageName);
                            bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", haConfig.serviceName);
                            bundle.putBoolean("openHa", haConfig.openHa);
                            bundle.putString("countryCode", new CountryCodeBean(providerContext, false).getCountryCode());
                        } else {
                            int haLogLevel = Logger2.level;
                            if (!TextUtils.isEmpty("APP setting is null.")) {
                                TextUtils.isEmpty("APP setting is null.");
                            }
                        }
                        // The SDK's app id comes from the DeviceInfo built from this Bundle, so
                        // without AppConfig no appid is supplied through the Bundle.
                        AnalyticsSdk.init(context, serviceUrl, DeviceInfoBuilder.build(context, bundle).appId);
                        int initLogLevel = Logger2.level;
                    } else {
                        Logger2.warn("HianalyticsLogExecutor executeInitialize failed, context or haServiceUrls is empty.");
                        flag = false;
                    }
                } else {
                    Logger2.warn(LogUtil.newBuilder("grs get url is empty, countryCode=")
                            .append(GrsApp.getInstance().getIssueCountryCode(context)).toString());
                    flag = false;
                }
            }
        }
        // A failed setup drops this event; nothing is queued for later.
        if (!flag) {
            Logger2.warn("HA initializ fail!");
            return;
        }
        int type = eventInfoProvider.getType();
        String eventId = eventInfoProvider.getEventId();
        // Built outside the try, so exceptions from subclass methods reach the caller. Errors from
        // onEvent or flush are caught below.
        LinkedHashMap<String, String> map = eventInfoProvider.buildEventMap(this.appContext);
        Objects.toString(map);
        int logLevel = Logger2.level;
        try {
            // With haClosed set, setup still runs, but no event is sent.
            if (FeatureFlags.SingletonHolder.instance.haClosed) {
                Logger2.error("om ha is closed.");
            } else {
                AnalyticsSdk.onEvent(map, eventId, type);
                // Flushed after every event.
                AnalyticsSdk.flush();
            }
        } catch (Exception e) {
            Logger2.warn(LogUtil.newBuilder("postEvent error:").append(e.getMessage()).toString());
        }
        if (!FeatureFlags.SingletonHolder.instance.haClosed) {
            // Builds the event map a second time, so subclass getters such as getExtraInfo run
            // twice per report while haClosed is false.
            LogUtil.newBuilder("type: ").append(eventInfoProvider.getType()).append(", event id:")
                    .append(eventInfoProvider.getEventId()).append(", ")
                    .append(new Gson().toJson(eventInfoProvider.buildEventMap(this.appContext)));
        }
    }
}
