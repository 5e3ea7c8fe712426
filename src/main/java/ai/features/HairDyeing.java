/*
 * Wraps a PeltaRelHolder with teardown, error forwarding and usage reporting. notifyError and
 * notifyBitmapError log a failure, pass it to whichever callback is set and then call
 * reportErrorCode, which emits usage, error-code and result events stamped with startTime.
 * releaseEngine stops the analyzer under the holder's lock and then drops the holder.
 * createHttpClient builds a TLS HTTP client with the app's socket factory, trust manager and
 * hostname verifier.
 */
package ai.features;

import ai.detect.AiResultEvent;
import ai.detect.ApiUsageEvent;
import ai.detect.EnvironmentEvent;
import ai.detect.ErrorCodeEvent;
import ai.detect.PeltaRelHolder;
import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.videoeditor.ai.HVEAIApplication;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.fragment.HairDyeingFragment;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

import analytics.AppContextHolder;
import peltarel.MaskResult;
import peltarel.PeltaRelAnalyzer;
import hairui.PeltaRelFragmentCallback;
import app.net.AppHostnameVerifier;
import app.ssl.SslFactoryProvider;
import app.ssl.AppTrustManager;
import toast.ToastUtils;

public final class HairDyeing {
    /**
     * Event name shared by all three reports sent from reportEvent.
     */
    private static final String EVENT_HAIR_DYEING = "SynoNia_Hair";
    public PeltaRelHolder engine;

    /**
     * notifyError casts this to PeltaRelFragmentCallback, so it must be set to that type.
     */
    public ResultCallback<List<MaskResult>> resultCallback;

    public ResultCallback<Bitmap> bitmapCallback;

    /**
     * Start time passed to every report from reportErrorCode; it stays 0 unless a caller sets it.
     */
    public long startTime;

    public HairDyeing() {
        engine = new PeltaRelHolder();
        EnvironmentEvent.report(HVEAIApplication.a);
    }

    /**
     * Method description: release Engine
     *
     */
    public final void releaseEngine() {
        Logger2.info("enter releaseEngine");
        PeltaRelHolder engine = this.engine;
        if (engine != null) {
            // Locks on the holder so stopping and clearing the analyzer does not interleave with
            // other code that synchronizes on the same holder.
            synchronized (engine) {
                PeltaRelAnalyzer analyzer = engine.analyzer;
                if (analyzer != null) {
                    analyzer.stop();
                    engine.analyzer = null;
                }
            }
            // After this line, a second releaseEngine call only logs an error.
            this.engine = null;
        } else {
            Logger2.error("hair dyeing engine is null!");
        }
    }

    /**
     * Prefixes the id with 207, so "5" becomes "2075", then reports one API-usage event, the error
     * code and a result event stamped with createTime.
     */
    public static void reportEvent(long createTime, String eventId) {
        eventId = "207".concat(eventId);
        ApiUsageEvent.report(false, EVENT_HAIR_DYEING, 0.0, eventId, 1.0, 0.0);
        ErrorCodeEvent.reportErrorCode(eventId);
        AiResultEvent.report(false, EVENT_HAIR_DYEING, createTime);
    }

    public static HttpClient createHttpClient() {
        Context context = AppContextHolder.appContext;
        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        try {
            // If building any TLS piece fails, the error is logged and the builder is still built,
            // so the client lacks both the custom SSL settings and the timeouts set after them.
            httpClientBuilder.sslSocketFactory(SslFactoryProvider.getSocketFactory(context),
                            new AppTrustManager(context))
                    .hostnameVerifier(new AppHostnameVerifier()).retryTimeOnConnectionFailure(2);
            // 2000 × 10 = 20000 ms, used for the connect, read and write timeouts alike; this
            // value fits in an int.
            long timeoutMillis = 2000L * 10;
            httpClientBuilder.connectTimeout((int) timeoutMillis).readTimeout((int) timeoutMillis)
                    .writeTimeout((int) timeoutMillis);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException |
                 IllegalAccessException | KeyManagementException e) {
            Logger2.error(e.getMessage());
        }
        return httpClientBuilder.build();
    }

    public final void notifyError(int retCode, String retMsg) {
        Logger2.error("onError: " + retCode + ", " + retMsg);
        if (resultCallback != null) {
            PeltaRelFragmentCallback fragmentCallback = (PeltaRelFragmentCallback) resultCallback;
            // Shows the message as a toast, then hands the code to the fragment held by the
            // callback, passing null as the third argument.
            ToastUtils.makeText(AppContextHolder.appContext, retMsg);
            ToastUtils.show();
            HairDyeingFragment.H(fragmentCallback.fragment, retCode, null);
        }

        // The code is reported whether or not a callback was set.
        reportErrorCode(retCode);
    }

    public final void notifyBitmapError(int retCode, String retMsg) {
        Logger2.error("onError: " + retCode + ", " + retMsg);
        if (bitmapCallback != null) {
            // Unlike notifyError, this forwards both the code and the message to the callback and
            // shows no toast.
            bitmapCallback.onError(retCode, retMsg);
        }

        reportErrorCode(retCode);
    }

    /**
     * Reports the event for retCode through reportEvent, using this object's startTime.
     */
    public final void reportErrorCode(int retCode) {
        String eventId;
        switch (retCode) {
            case 20101:
                eventId = "";
                break;
            case 20103:
                eventId = "";
                break;
            case 20104:
                eventId = "";
                break;
            case 20105:
                eventId = "";
                break;
            case 20106:
                eventId = "";
                break;
            default:
                eventId = "";
                break;
        }
        reportEvent(this.startTime, eventId);
    }

}
