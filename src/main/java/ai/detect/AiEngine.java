/*
 * Runs a remote AI job for one media file and reports how it ended. initTask must come first: it
 * stores the session path and feature type and builds the shared 20-second client and the counter
 * that stop resets. start accepts work only in idle state 7 and passes it to TaskExecutor.
 * uploadFile PUTs the file, then on the same thread calls colorizeImage or startDetect. Failures
 * go through reportError, which returns the state to 7 and calls the ProgressCallback, and then
 * reportResult, which logs elapsed time under the feature's event name. stop sets the cancelled
 * flag and cancels every client.
 */
package ai.detect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import com.google.gson.Gson;
import app.util3.Logger2;
import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.device.platform.ColorizeRequest;
import app.cloud.DetectResponse;
import app.cloud.TaskConfig;
import app.cloud.UploadInfo;
import app.editor.util.EditorUtils;
import app.render3.GrsUrlProvider;
import app.render3.RequestBuilder;
import app.grs.GrsUrlHelper;
import app.util3.ClassLock;
import core.AppContext;
import analytics.AppContextHolder;
import core.AppInfo;
import app.ssl.SslFactoryProvider;
import app.ssl.AppTrustManager;
import logutil.LogUtil;
import app.net.AppHostnameVerifier;

@SuppressLint("MissingPermission")
public final class AiEngine {
    public AtomicInteger activeRequests;
    public TaskConfig taskInfo;
    /**
     * Set by start only when the engine is idle; reportError and stop notify it only when it is
     * non-null.
     */
    public ProgressCallback callback;
    public OkHttpClient httpClient;
    /**
     * Volatile because stop sets it from another thread while a blocking call runs; the
     * IOException handlers read it to tell a manual cancel (result 09) from a network error
     * (result 26).
     */
    public volatile boolean cancelled;
    /**
     * Milliseconds when the current run began; zero means no run is being timed, and reportResult
     * sets it back to zero after each report.
     */
    public long startTime;
    public String modelRootPath = "";
    /**
     * Holds the per-upload clients so stop can cancel them; being copy-on-write, stop iterates a
     * snapshot while uploadFile removes its client in its finally block.
     */
    public final CopyOnWriteArrayList activeCalls = new CopyOnWriteArrayList();
    public final HashMap timers = new HashMap();
    // 7 means the engine is idle
    public int state = 7;
    public String filePath = "";
    public String taskType = "";

    /**
     * Builds modelRootPath from the no-backup files directory and the videoeditor-ai/ folder; with
     * a null context or a failed path lookup the directory part stays empty.
     */
    public AiEngine(Context context) {
        StringBuilder sb2 = new StringBuilder();
        String str2 = "";
        if (context != null) {
            try {
                str2 = context.getNoBackupFilesDir().getCanonicalPath();
            } catch (IOException e) {
                Logger2.logDebug("getModelRootPath failed");
            }
        }
        this.modelRootPath = android.support.v4.media.b_2.d(sb2.append(str2), File.separator, "videoeditor-ai/");
    }

    /**
     * Builds a new map on every call, so each request carries its own random X-Request-ID and the
     * access token current at that moment. App identity comes from the AppContext singleton when
     * it holds an AppInfo; otherwise it is read from the context.
     */
    public static HashMap buildHeaders() {
        HashMap hashMap = new HashMap();
        AppContext appContext = AppContext.getInstance();
        AppInfo appInfo = AppContext.getInstance().appInfo;
        Context context = appContext.context;
        AppInfo info = appInfo != null ? AppContext.getInstance().appInfo : AppInfo.fromContext(context);
        UUID uuidRandomUUID = UUID.randomUUID();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("X-Request-ID", String.valueOf(uuidRandomUUID));
        hashMap.put("HMS-APPLICATION-ID", info.appId);
        hashMap.put("X-Package-Name", info.packageName);
        hashMap.put("X-Country-Code", GrsUrlProvider.getIssueCountry(context));
        hashMap.put("certFingerprint", info.certFingerprint);
        hashMap.put("Authorization", "Bearer " + AppContext.getInstance().getAccessToken());
        hashMap.put("X-User-Agent", "X-User-Agent");
        hashMap.put("accept", "application/json");
        hashMap.put("X-SDK-Version", "1.9.0.300");
        return hashMap;
    }

    /**
     * Applies the same timeout in seconds to connect, read and write; initTask passes 20 and
     * uploadFile 300. If the SSL setup throws, the error is only logged and the client keeps
     * OkHttp's default socket factory. Retries on connection failure are off, so a dropped
     * connection surfaces as an IOException.
     */
    public static OkHttpClient createHttpClient(long timeout) {
        Context context = AppContextHolder.appContext;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.sslSocketFactory(SslFactoryProvider.getSocketFactory(context), new AppTrustManager(context));
        } catch (IOException | IllegalAccessException | KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            Logger2.logDebug(e.getMessage());
        }
        builder.hostnameVerifier(new AppHostnameVerifier()).retryOnConnectionFailure(false);
        builder.connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).writeTimeout(timeout, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Puts the engine back to idle and clears the cancel flag before calling onError, so a
     * callback that calls start again is not refused as busy.
     */
    public final void reportError(int code, String message) {
        this.state = 7;
        resetCancel();
        if (this.callback != null) {
            Logger2.logDebug("onError, error code: " + code + ", error message: " + message);
            this.callback.onError(code, message);
        }
    }

    /**
     * Builds a new client on every call, replacing the previous one; the task type stored here
     * later picks both the API path and the analytics event name.
     */
    public final void initTask(TaskConfig ti) {
        this.filePath = ti.sessionId;
        this.taskType = ti.featureType;
        this.taskInfo = ti;
        this.httpClient = createHttpClient(20L);
        this.activeRequests = new AtomicInteger(0);
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public final void start(ProgressCallback progressCallback) {
        // A busy engine refuses the call; the running task keeps its state, start time and
        // callback.
        if (this.state != 7) {
            Logger2.logInfo("start failed , engine busy");
            if (progressCallback != null) {
                progressCallback.onError(20124, "engine busy, please wait");
            }
            // reportResult measures from startTime and then zeroes it, so the running task's start
            // time is swapped for now and restored afterwards; the refused call logs about zero
            // elapsed time.
            long runStartTime = this.startTime;
            this.startTime = System.currentTimeMillis();
            reportResult("27");
            this.startTime = runStartTime;
            return;
        }
        this.startTime = System.currentTimeMillis();
        this.callback = progressCallback;
        // Clears a cancel left over from an earlier stop, so the first IOException of this run is
        // not taken as a manual cancel.
        this.cancelled = false;
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logInfo("start failed , no network");
            reportError(20106, "no network");
            reportResult("06");
            return;
        }
        // The session path given to initTask is required; an empty one ends the run with code
        // 20123 and result 05.
        if (TextUtils.isEmpty(this.filePath)) {
            reportError(20123, "file is empty, detect fail");
            reportResult("05");
            return;
        }
        new UploadInfo();
        androidx.compose.material.ripple.a_2 dispatchRunnable = new androidx.compose.material.ripple.a_2(this, 4);
        // The rest of the job runs on TaskExecutor, so start returns at once and results arrive
        // only through the callback.
        TaskExecutor.execute(dispatchRunnable);
    }

    /**
     * Posts an empty ColorizeRequest as JSON to the image colorize endpoint on the shared client
     * and blocks until it answers. A failed status or missing body gives 20124 with result 26; an
     * IOException gives result 09 when stop set the cancel flag, otherwise 26.
     */
    public final void colorizeImage() {
        String resultCode = "26";
        this.state = 3;
        String strU = EditorUtils.normalizeUrl(GrsUrlHelper.getBusinessUrl(AppContextHolder.appContext) + "/v1/videoeditor/graphics/image/colorize");
        ColorizeRequest colorizeRequest = new ColorizeRequest();
        String requestJson = new Gson().toJson(colorizeRequest);
        try {
            Response responseExecute = this.httpClient.newCall(RequestBuilder.buildRequest(strU, requestJson, buildHeaders())).execute();
            if (!responseExecute.isSuccessful() || responseExecute.body() == null) {
                // Closing the response releases its connection before the error is reported.
                if (responseExecute.body() != null) {
                    responseExecute.close();
                }
                reportError(20124, "image colorize, " + responseExecute.message());
                reportResult("26");
                return;
            }
            DetectResponse taskResponse = new Gson().fromJson(responseExecute.body().string(), DetectResponse.class);
            if (taskResponse == null) {
                reportError(20124, "imageColorize, response error");
                reportResult("26");
                return;
            }
            reportError(20124, "imageColorize, response error");
            reportResult("26");
        } catch (IOException e) {
            if (this.cancelled) {
                StringBuilder sbE = LogUtil.newBuilder("imageColorize manual cancel:");
                sbE.append(e.getMessage());
                reportError(20124, sbE.toString());
                this.cancelled = false;
                resultCode = "09";
            } else {
                StringBuilder sbE2 = LogUtil.newBuilder("imageColorize network error:");
                sbE2.append(e.getMessage());
                reportError(20124, sbE2.toString());
            }
            reportResult(resultCode);
        }
    }

    /**
     * Cancels the running job; when the engine is already idle it only warns the callback and
     * returns.
     */
    public final void stop() {
        Logger2.logError("stop engine");
        this.activeRequests.set(0);
        if (this.state == 7) {
            ProgressCallback progressCallback = this.callback;
            if (progressCallback != null) {
                progressCallback.onWarning("current engine is idle");
                return;
            }
            return;
        }
        // The flag is set before any call is cancelled, so the IOExceptions those cancellations
        // raise in uploadFile, startDetect or colorizeImage are reported as manual cancels.
        this.cancelled = true;
        OkHttpClient okHttpClient = this.httpClient;
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        if (this.activeCalls.size() != 0) {
            Iterator it = this.activeCalls.iterator();
            while (it.hasNext()) {
                ((OkHttpClient) it.next()).dispatcher().cancelAll();
            }
            this.activeCalls.clear();
        }
        TimerTask timerTask = (TimerTask) this.timers.get(null);
        if (timerTask != null) {
            timerTask.cancel();
            this.timers.remove(null);
        }
        // Only states 3, 4 and 5 of a task other than ai-smile need follow-up work, which runs on
        // TaskExecutor; every other case goes idle at once and reports success. For example,
        // stopping during an upload (state 2) ends immediately, while stopping a face-reenact task
        // in state 3 hands off to the executor.
        if ((this.state != 3 && this.state != 4 && this.state != 5) || TextUtils.equals("ai-smile", this.taskType)) {
            this.state = 7;
            ProgressCallback progressCallback2 = this.callback;
            if (progressCallback2 != null) {
                progressCallback2.onWarning("success");
            }
            return;
        }
        TaskExecutor.execute(new androidx.compose.ui.platform.e(this, 4));
    }

    /**
     * Sends the start request for the current task type on the calling thread and sets state 3.
     * The URL comes from getApiPath with action 1; for example, ai-smile gives
     * /v1/videoeditor/graphics/image/aismile/start.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public final void startDetect() {
        String string;
        String string2;
        System.currentTimeMillis();
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logInfo("startDetect failed , no network");
            reportError(20106, "no network");
            reportResult("06");
            return;
        }
        this.state = 3;
        String businessUrl = GrsUrlHelper.getBusinessUrl(AppContextHolder.appContext);
        int proceed = 1;
        String strU = EditorUtils.normalizeUrl(businessUrl + getApiPath(this.taskType, 1));
        try {
            // The three known task types send an empty ColorizeRequest as JSON; any other type
            // sends an empty body.
            if (TextUtils.equals("face-reenact", this.taskType) || TextUtils.equals(this.taskType, "ai-colorize") || TextUtils.equals(this.taskType, "ai-smile")) {
                        ColorizeRequest colorizeRequest = new ColorizeRequest();
                string = new Gson().toJson(colorizeRequest);
            } else {
                string = "";
            }
            Response responseExecute = this.httpClient.newCall(RequestBuilder.buildRequest(strU, string, buildHeaders())).execute();
            if (!responseExecute.isSuccessful() || responseExecute.body() == null) {
                if (responseExecute.body() != null) {
                    responseExecute.close();
                }
                reportError(20124, responseExecute.message());
                reportResult("26");
                return;
            }
            DetectResponse taskResponse = new Gson().fromJson(responseExecute.body().string(), DetectResponse.class);
            if (taskResponse == null) {
                reportError(20124, "response error");
                reportResult("26");
                return;
            }
            // no result code is read from the response, so it stays null
            String resultCode = null;
            // Server codes map to callback errors and analytics results: 2002 gives 20123 and 29,
            // 2018 gives 20124 and 34, and 2005 gives 20103 and 23. Each of these, like an empty
            // code, leaves the engine idle and ends the method.
            if (TextUtils.isEmpty(resultCode)) {
                reportError(20124, resultCode);
                this.state = 7;
                proceed = 0;
            } else if (!TextUtils.equals("0", resultCode)) {
                if (TextUtils.equals("2002", resultCode)) {
                    if (this.callback != null) {
                        reportError(20123, resultCode);
                    }
                    reportResult("29");
                    // The state is set directly because reportError, which also resets it, is
                    // skipped when there is no callback.
                    this.state = 7;
                    proceed = 0;
                } else if (TextUtils.equals("2018", resultCode)) {
                    if (this.callback != null) {
                        reportError(20124, resultCode);
                    }
                    reportResult("34");
                    this.state = 7;
                    proceed = 0;
                } else if (TextUtils.equals("2005", resultCode)) {
                    if (this.callback != null) {
                        reportError(20103, resultCode);
                    }
                    reportResult("23");
                    this.state = 7;
                    proceed = 0;
                }
            }
            if (proceed == 0) {
                return;
            }
            if (TextUtils.equals(resultCode, "0")) {
                reportError(20124, "response error");
                reportResult("26");
                return;
            }
            // any other result code is not handled
            throw null;
        } catch (IOException e) {
            // A cancel flagged by stop reports 09; any other I/O failure reports 26.
            if (this.cancelled) {
                StringBuilder sbE = LogUtil.newBuilder("start detect manual cancel, ");
                sbE.append(e.getMessage());
                reportError(20124, sbE.toString());
                string2 = "09";
                this.cancelled = false;
            } else {
                StringBuilder sbE2 = LogUtil.newBuilder("start detect network error, ");
                sbE2.append(e.getMessage());
                reportError(20124, sbE2.toString());
                string2 = "26";
            }
            reportResult(string2);
        }
    }

    public final void resetCancel() {
        if (this.cancelled) {
            this.cancelled = false;
        }
    }

    /**
     * Elapsed time is milliseconds since startTime, or 0 when no run is timed; for example,
     * startTime 1000 and now 4500 give 3500. Both colorize types share one event name. Unknown
     * types report nothing, yet startTime is still zeroed, so a second report for the same run
     * logs 0.
     */
    public final void reportResult(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        long currentTimeMillis = this.startTime == 0 ? 0L : System.currentTimeMillis() - this.startTime;
        if (TextUtils.equals("ai-smile", this.taskType)) {
            ClassLock.reportResult(currentTimeMillis, this.filePath, "AiHumanSmile_HumanSmile", key);
        } else if (TextUtils.equals("face-reenact", this.taskType)) {
            ClassLock.reportResult(currentTimeMillis, this.filePath, "AiHumanReenact_HumanReenact", key);
        } else if (TextUtils.equals("ai-colorize", this.taskType) || TextUtils.equals("ai-colorize-image", this.taskType)) {
            ClassLock.reportResult(currentTimeMillis, this.filePath, "AiColor_Color", key);
        }
        this.startTime = 0L;
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public final void uploadFile(File file, final String url, HashMap headers, String mediaType) {
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logInfo("uploadFile failed , no network");
            reportError(20106, "no network");
            reportResult("06");
            return;
        }
        System.currentTimeMillis();
        this.state = 2;
        final OkHttpClient client = createHttpClient(300L);
        // Registered so stop can cancel this upload; the finally block removes it on every exit
        // path.
        this.activeCalls.add(client);
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Header entries with a null key or value are left out.
            if (key != null && value != null) {
                builder.add(key, value);
            }
        }
        // Wraps the file body so upload progress goes to a listener bound to this engine.
        final ProgressRequestBody progressRequestBody = new ProgressRequestBody(RequestBody.create(MediaType.parse(mediaType), file), new androidx.compose.ui.graphics.colorspace.e(this, 3));
        final Request requestBuild = new Request.Builder().headers(builder.build()).url(url).put(progressRequestBody).build();
        try {
            Response responseExecute = client.newCall(requestBuild).execute();
            // The body is closed right away because only the status is needed, and isSuccessful
            // still works after closing.
            if (responseExecute.body() != null) {
                responseExecute.close();
            }
            if (responseExecute.isSuccessful()) {
                System.currentTimeMillis();
                Pattern maskPattern = Logger2.charPattern;
                if (TextUtils.equals("ai-colorize-image", this.taskType)) {
                    colorizeImage();
                    return;
                } else {
                    startDetect();
                    return;
                }
            }
            reportError(20124, responseExecute.message());
            reportResult("26");
        } catch (IOException e) {
            // Only an IOException whose message is Canceled while the cancel flag is set counts as
            // a manual cancel (result 09); any other failure is a network error (result 26).
            if (!TextUtils.equals("Canceled", e.getMessage()) || !this.cancelled) {
                StringBuilder sbE = LogUtil.newBuilder("upload file network error, ");
                sbE.append(e.getMessage());
                reportError(20124, sbE.toString());
                reportResult("26");
            } else {
                StringBuilder sbE2 = LogUtil.newBuilder("upload file manual cancel, ");
                sbE2.append(e.getMessage());
                reportError(20124, sbE2.toString());
                this.cancelled = false;
                reportResult("09");
            }
            resetCancel();
        } finally {
            this.activeCalls.remove(client);
        }
    }


    /**
     * Maps a task type and an action (1 start, 2 result, 3 cancel) to an API path. A case with an
     * unmatched action falls through into the following cases, whose checks also fail, so any
     * other action or task type yields an empty string.
     */
    public static String getApiPath(String taskType, int action) {
        switch (taskType) {
            case "ai-colorize":
                if (action == 1) {
                    return "/v1/videoeditor/graphics/video/aicolorize/start";
                } else if (action == 2) {
                    return "/v1/videoeditor/graphics/video/aicolorize/result";
                } else if (action == 3) {
                    return "/v1/videoeditor/graphics/video/aicolorize/cancel";
                }
            case "face-reenact":
                if (action == 1) {
                    return "/v1/videoeditor/graphics/image/facereenact/start";
                } else if (action == 2) {
                    return "/v1/videoeditor/graphics/image/facereenact/result";
                } else if (action == 3) {
                    return "/v1/videoeditor/graphics/image/facereenact/cancel";
                }
            case "ai-smile":
                if (action == 1) {
                    return "/v1/videoeditor/graphics/image/aismile/start";
                } else if (action == 2) {
                    return "/v1/videoeditor/graphics/image/aismile/result";
                } else if (action == 3) {
                    return "/v1/videoeditor/graphics/image/aismile/cancel";
                }
        }
        return "";
    }

    /**
     * Makes the directory and its parents and returns its canonical path. When mkdirs returns
     * false, as it does for an existing directory, createNewFile is tried instead, and its failure
     * is only logged. If the canonical path cannot be resolved, the result is an empty string.
     */
    public static String createDirectory(String path) {
        File file = new File(path);
        if (!file.mkdirs()) {
            try {
                if (file.createNewFile()) {
                    Logger2.logInfo("already exist");
                }
            } catch (IOException e) {
                Logger2.logDebug("create file error: ");
            }
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            Logger2.logDebug("getCanonicalPath error");
            return "";
        }
    }
}
