/*
 * Resolves service URLs for the video editor kit through a GRS client, with one lazily built
 * client per provider and one shared provider. The client is created on the first lookup, using
 * the issue country that GrsApp reports for the app context. getInstance swaps in a new provider
 * while the current one has no base info or a blank country.
 */
package app.render3;

import android.content.Context;
import android.text.TextUtils;

import strings.StringUtils;
import app.util3.Logger2;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import analytics.AppContextHolder;

public final class GrsUrlProvider {
    public GrsClient grsClient;
    public GrsBaseInfo grsBaseInfo;
    public volatile static GrsUrlProvider instance;

    /**
     * Client creation is locked on the instance so that concurrent first calls build only one
     * client. The lookup itself runs outside the lock, and an empty result comes back as the empty
     * string.
     */
    public String getGrsUrl(String serviceName) {
        GrsClient client;
        synchronized (this) {
            if (grsClient == null) {
                Context context = AppContextHolder.appContext;
                Logger2.info("kit initClient");
                grsBaseInfo = new GrsBaseInfo();
                grsBaseInfo.setSerCountry(getIssueCountry(context));
                grsClient = new GrsClient(context, grsBaseInfo);
            }
            client = grsClient;
        }
        String url = client.synGetGrsUrl("com.huawei.cloud.videoeditorkit", serviceName);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }

    public static String getIssueCountry(Context context) {
        String end = null;
        if (TextUtils.isEmpty(end)) {
            end = GrsApp.getInstance().getIssueCountryCode(context);
        }
        return end;
    }

    public static GrsUrlProvider getInstance() {
        if (null == instance) {
            synchronized (GrsUrlProvider.class) {
                if (null == instance) {
                    instance = new GrsUrlProvider();
                }
            }
        } else if (null == instance.grsBaseInfo
                || StringUtils.isBlank(instance.grsBaseInfo.getSerCountry())) {
            // A provider that has not yet run a lookup has null base info, so it is replaced on
            // each call until getGrsUrl fills that in.
            synchronized (GrsUrlProvider.class) {
                if (null == instance.grsBaseInfo
                        || StringUtils.isBlank(instance.grsBaseInfo.getSerCountry())) {
                    instance = new GrsUrlProvider();
                }
            }
        }

        return instance;
    }
}
