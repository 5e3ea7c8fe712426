/*
 * Resolves the video editor service's root URL through a GRS client that is created lazily and
 * kept in static fields shared by both methods, with the service country taken from the app's
 * issue country code.
 */
package app.grs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.util3.Logger2;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

public final class GrsUrlHelper {

    public static GrsBaseInfo grsBaseInfo;

    public static GrsClient grsClient;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String getBusinessUrl(Context context) {
        // The client is built only on first use; later calls reuse it even when given another
        // context.
        if (grsClient == null) {
            initGrsClient(context);
            Logger2.debug("getBusinessUrl grs countryCode=" + grsBaseInfo.getSerCountry());
        }

        String mainUrl = grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", "ROOT");
        if (!TextUtils.isEmpty(mainUrl)) {
            return mainUrl;
        }

        Logger2.error("getBusinessUrl grs get main url is empty, countryCode=" + grsBaseInfo.getSerCountry());

        return "";
    }

    public static synchronized void initGrsClient(Context context) {
        // Rebuilds when no client exists yet or the context is a different reference from the
        // stored one.
        if (grsClient == null || appContext != context) {
            appContext = context;
            grsBaseInfo = new GrsBaseInfo();
            grsBaseInfo.setSerCountry(GrsApp.getInstance().getIssueCountryCode(appContext));
            grsClient = new GrsClient(appContext, grsBaseInfo);
        }
    }
}
