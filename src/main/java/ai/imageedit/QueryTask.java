/*
 * Runs one cloud AI job and tracks its phase in the state field. The value 7 means idle, and start
 * only proceeds from 7. start checks the network and a non-empty session id, then passes the work
 * to a runnable bound to this task. uploadFile sends the file with a PUT and then calls
 * imageColorize or startDetect, which post a token to the feature's endpoint. Every failure goes
 * through onError, which sets state back to 7 and notifies the listener, and then reportResult,
 * which sends an analytics event. stop sets canceled and cancels every call on the shared client
 * and the upload clients, so the blocked worker reports a manual cancel.
 */
package ai.imageedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import com.google.gson.Gson;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.detect.TokenRequest;

import app.device.platform.ColorizeRequest;
import app.editor.util.EditorUtils;
import app.util3.FileUtils;
import app.util3.Logger2;
import app.render3.GrsUrlProvider;
import app.render3.RequestBuilder;
import app.auth.AuthManager;
import analytics.AppContextHolder;
import app.auth.AppIdentity;
import app.ssl.SslFactoryProvider;
import app.ssl.AppTrustManager;
import app.net.AppHostnameVerifier;
import config.PathConfig;
import logutil.LogUtil;
import app.analytics.HianalyticsUtil;
import app.cloud.UploadInfo;
import app.cloud.ResponseHolder;
import app.cloud.TaskConfig;
import app.cloud.DetectResponse;
import app.video.VideoTaskRunnable;
import ai.detect.ProgressRequestBody;
import aimodel.ServiceVersionInfo;
import app.detect.UploadBody;
import com.huawei.hms.videoeditor.sdk.util.k_2;
import streams.StreamUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs a cloud AI task: uploads a file, then starts detection or colorization.
 */
@SuppressLint("MissingPermission")
public final class QueryTask {
    /**
     * Set once in the static block below from the app files directory, the PathConfig root path
     * and content/aicloud/, with the trailing slash kept.
     */
    public static final String aiCloudDir;
    public final String sessionId;
    public final String featureType;
    /**
     * Holds one 300-second client per upload so stop can cancel their dispatchers. stop clears the
     * list afterwards, and the copy-on-write list lets stop iterate while a worker adds to it.
     */
    public final CopyOnWriteArrayList<OkHttpClient> clients = new CopyOnWriteArrayList<>();
    /**
     * Raw map of timers; stop reads and removes only the entry stored under the null key.
     */
    public final HashMap timers = new HashMap<String, TimerTask>();
    public final TaskConfig config;
    /**
     * Reset to 0 by stop on every call, even when the task is idle.
     */
    public final AtomicInteger requestCounter;
    /**
     * Shared 20-second client for the colorize and detect POSTs. stop cancels all of its calls.
     */
    public final OkHttpClient httpClient;
    public final String apiKey;
    public ResponseHolder listener;
    /**
     * Written by stop on the caller's thread and read in the worker's catch blocks, so it is
     * volatile. It is cleared again once a cancel has been reported.
     */
    public volatile boolean canceled;
    /**
     * Phase marker: 7 is idle, 2 is uploading and 3 means a start request was sent. stop takes the
     * follow-up path for 3, 4 and 5, and onError always goes back to 7.
     */
    public int state = 7;
    /**
     * Set by start, read by reportResult to compute the cost, then zeroed so each run reports its
     * cost once.
     */
    public long startTime;
    /**
     * The service's id of the running task, from the start answer; result and cancel requests
     * name it, and its result poll is kept in timers under it.
     */
    public String taskId;
    /**
     * Runs the result polls of all tasks, one after another.
     */
    public static final Timer RESULT_TIMER = new Timer("aicloud-result", true);
    /**
     * How often a started task's result is asked for, in milliseconds.
     */
    public static final long RESULT_INTERVAL = 500L;

    static {
        String filesDir = String.valueOf(AppContextHolder.appContext.getFilesDir());
        String separator = File.separator;
        PathConfig.getInstance();
        aiCloudDir = filesDir + separator + PathConfig.getRootPath() + "content/aicloud/";
    }

    /**
     * Creates a task for the given configuration.
     *
     * @param config The task configuration.
     */
    public QueryTask(TaskConfig config) {
        this.sessionId = config.sessionId;
        this.featureType = config.featureType;
        this.config = config;
        this.apiKey = config.apiKey;
        // Connect, read and write timeouts are 20 seconds here; uploads build their own clients
        // with 300 seconds.
        this.httpClient = createHttpClient(20L);
        this.requestCounter = new AtomicInteger(0);
    }

    /**
     * Builds a client with the app socket factory and trust manager, the app hostname verifier and
     * no automatic retry. The one timeout value, in seconds, is used for connect, read and write.
     */
    public static OkHttpClient createHttpClient(long timeout) {
        Context context = AppContextHolder.appContext;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.sslSocketFactory(SslFactoryProvider.getSocketFactory(context), new AppTrustManager(context));
        } catch (IOException | NoSuchAlgorithmException | CertificateException
                 | KeyStoreException | IllegalAccessException | KeyManagementException e) {
            // If the socket factory cannot be built, the error is only logged and the builder
            // keeps OkHttp's default TLS setup.
            Logger2.logInfo(e.getMessage());
        }
        // With retry turned off, a dropped connection reaches the caller as an IOException and the
        // request is not sent again.
        builder.hostnameVerifier(new AppHostnameVerifier()).retryOnConnectionFailure(false);
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        return builder.build();

    }

    /**
     * Builds a new map for every request, so each call gets a new random X-Request-ID and an
     * access token read at that moment.
     */
    public static HashMap buildHeaders() {
        HashMap map = new HashMap<>();
        AuthManager appContext = AuthManager.getInstance();
        AppIdentity cachedInfo = AuthManager.getInstance().appIdentity;
        Context context = appContext.context;

        AppIdentity appInfo;
        // Uses the cached AppInfo when present; otherwise it builds one from the context, and this
        // method does not store the result.
        if (cachedInfo != null) {
            appInfo = AuthManager.getInstance().appIdentity;
        } else {
            appInfo = AppIdentity.create(context);
        }
        UUID uuid = UUID.randomUUID();
        map.put("Content-Type", "application/json");
        map.put("X-Request-ID", uuid + "");
        map.put("HMS-APPLICATION-ID", appInfo.appId);
        map.put("X-Package-Name", appInfo.packageName);
        map.put("X-Country-Code", GrsUrlProvider.getIssueCountry(context));
        map.put("certFingerprint", appInfo.certFingerprint);
        map.put("Authorization", "Bearer " + AuthManager.getInstance().getToken());
        map.put("X-User-Agent", "X-User-Agent");
        map.put("accept", "application/json");
        map.put("X-SDK-Version", "1.9.0.300");
        return map;
    }

    /**
     * error handle and invoke error callback
     */
    public final void onError(int code, String msg) {
        state = 7;
        if (canceled) {
            canceled = false;
        }
        if (listener != null) {
            Logger2.logInfo("onError, error code: " + code + ", error message: " + msg);
            listener.onError(code, msg);
        }
    }

    /**
     * Uploads the file, then starts the task.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public final void uploadFile(String token, File file, String url, HashMap header, String fileType) {
        // Checked again because the upload may run well after start. On failure it reports the
        // same 20106 error and code 06 as start.
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logWarn("uploadFile failed , no network");
            onError(20106, "no network");
            reportResult("06");
            return;
        }
        System.currentTimeMillis();
        // State 2 is not in the 3 to 5 range, so a stop during upload just cancels the calls,
        // returns to idle and calls onCancel.
        state = 2;
        // Uses a separate long-timeout client for the upload and registers it in clients before
        // the call so stop can reach it.
        OkHttpClient uploadHttpClient = createHttpClient(300L);
        clients.add(uploadHttpClient);

        Headers.Builder headerbuilder = new Headers.Builder();

        // Only copies entries whose key and value are both non-null. The map is raw and each entry
        // is cast, so a non-String entry throws ClassCastException.
        for (Map.Entry map : (Set<Map.Entry>) header.entrySet()) {
            String key = (String) map.getKey();
            String str = (String) map.getValue();
            if (key != null && str != null) {
                headerbuilder.add(key, str);
            }
        }
        // fileType is parsed as the body's media type. The file body is wrapped so upload progress
        // goes to a callback bound to this task.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse(fileType), file);
        ProgressRequestBody requestBody = new ProgressRequestBody(fileRequestBody,
                new androidx.compose.ui.graphics.colorspace.e(this, 3));

        Request uploadRequest = new Request.Builder().headers(headerbuilder.build()).url(url)
                .put(requestBody).build();
        try {
            // execute() blocks until the PUT finishes or is cancelled, so this method must not run
            // on the main thread.
            Response uploadRsp = uploadHttpClient.newCall(uploadRequest).execute();
            uploadRsp.close();
            if (uploadRsp.isSuccessful()) {
                System.currentTimeMillis();
                Pattern logPattern = Logger2.LOG_PATTERN;
                // Only an exact ai-colorize-image feature goes to imageColorize; every other
                // feature, unknown ones included, goes to startDetect.
                if (TextUtils.equals("ai-colorize-image", featureType)) {
                    // roll to colorize image
                    imageColorize(token);
                } else {
                    // roll to start detect
                    startDetect(token);
                }
            } else {
                // Any non-2xx upload reply becomes 20124 with the HTTP reason phrase and analytics
                // code 26.
                onError(20124, uploadRsp.message());
                reportResult("26");
            }
        } catch (IOException e) {
            // A call cancelled by stop throws an IOException with the message Canceled. It counts
            // as a manual cancel (code 09) only when canceled is also set, so timeouts and other
            // failures report 26.
            if (TextUtils.equals("Canceled", e.getMessage()) && canceled) {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("upload file manual cancel, ")));
                canceled = false;
                reportResult("09");
            } else {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("upload file network error, ")));
                reportResult("26");
            }
            if (canceled) {
                canceled = false;
            }
        } finally {
            clients.remove(uploadHttpClient);
        }
    }

    /**
     * Checks the preconditions and starts the task in the background.
     *
     * @param callback The callback which receives the result or the error.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public final void start(ResponseHolder callback) {
        // Any state other than 7 means a run is active, so the call is refused with code 27 rather
        // than queued. The running job keeps its state, start time and listener.
        if (state != 7) {
            Logger2.logWarn("start failed , engine busy");
            if (callback != null) {
                callback.onError(20124, "engine " + "busy, please wait");
            }
            long runStartTime = startTime;
            startTime = System.currentTimeMillis();
            reportResult("27");
            startTime = runStartTime;
            return;
        }
        // Recorded first so that even the early failures below report an elapsed cost.
        startTime = System.currentTimeMillis();
        this.listener = callback;
        // Cleared at once so a stop from an earlier run cannot mark this run's errors as manual
        // cancels.
        canceled = false;
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logWarn("start failed , no network");
            onError(20106, "no network");
            reportResult("06");
            return;
        }
        // An empty or null session id fails with 20123 and code 05 before any network work.
        if (TextUtils.isEmpty(sessionId)) {
            onError(20123, "file is empty, detect fail");
            reportResult("05");
            return;
        }
        UploadInfo uploadObj = new UploadInfo();

        // Passes the rest of the work to a VideoTaskRunnable bound to this task; start itself does
        // no network I/O.
        com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new VideoTaskRunnable(this, 1));
    }

    /**
     * Stops the engine and cancels all pending requests.
     */
    public final void stop() {
        Logger2.logDebug("stop engine");
        this.requestCounter.set(0);
        // When idle there are no calls to cancel, so only the listener is told.
        if (state == 7) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        // Set before cancelling, so the IOException thrown by each blocked execute() is reported
        // as a manual cancel.
        canceled = true;

        if (httpClient != null) {
            // cancelAll makes the worker's in-flight execute() calls throw IOException.
            httpClient.dispatcher().cancelAll();
        }
        if (clients.size() != 0) {
            for (OkHttpClient client : clients) {
                client.dispatcher().cancelAll();
            }
            clients.clear();
        }
        TimerTask timer = (TimerTask) timers.get(taskId);
        if (timer != null) {
            timer.cancel();
            timers.remove(taskId);
        }
        // In states 3 to 5 a start request was already sent. ai-smile just returns to idle and
        // calls onCancel, and every other feature has a runnable bound to this task tell the
        // service, which calls onCancel once it has answered.
        if (state == 3 || state == 4 || state == 5) {
            if (TextUtils.equals("ai-smile", featureType)) {
                state = 7;
                if (listener != null) {
                    listener.onCancel();
                }
                return;
            }
            com.huawei.hms.videoeditor.sdk.thread.e.b_2.a.b(new androidx.compose.material.ripple.a_2(this, 6));
        } else {
            state = 7;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /**
     * Requests colorization of the uploaded image.
     */
    public final void imageColorize(String text) {
        // State 3 tells stop to take its follow-up path if it is called while this request is in
        // flight.
        state = 3;
        // Uses a fixed image-colorize path instead of getApiPath, which has no entry for
        // ai-colorize-image.
        String url = EditorUtils.normalizeUrl(
                ColorizeRequest.getBaseUrl(AppContextHolder.appContext)
                        + "/v1/videoeditor/graphics/image/colorize");
        // The body is the token passed in plus config.extraParams, serialized to JSON with Gson.
        TokenRequest colorizeImageReq = new TokenRequest(text, config.extraParams);
        String param = new Gson().toJson(colorizeImageReq);
        try {
            Response postRes = httpClient.newCall(RequestBuilder.buildPost(url, param,
                    buildHeaders())).execute();
            if (postRes.isSuccessful() && postRes.body() != null) {
                String body = postRes.body().string();
                DetectResponse colorizeImageResult = new Gson().fromJson(body,
                        DetectResponse.class);
                // Gson returns null for an empty body, which is reported as 20124 with code 26.
                if (colorizeImageResult == null) {
                    onError(20124,
                            "imageColorize, " + "response error");
                    reportResult("26");
                    return;
                }
                // A "0" answer names the colorized file, which is fetched and handed on; any
                // other answer is an error.
                if (TextUtils.equals("0", colorizeImageResult.retCode)
                        && !TextUtils.isEmpty(colorizeImageResult.resultUrl)) {
                    taskId = colorizeImageResult.taskId;
                    downloadResult(colorizeImageResult.resultUrl);
                    return;
                }
                onError(20124, "imageColorize, " + "response error");
                reportResult("26");
            } else {
                postRes.close();
                onError(20124,
                        "image colorize, " + postRes.message());
                reportResult("26");
            }
        } catch (IOException e) {
            // Here canceled alone decides between manual cancel (09) and network error (26); the
            // exception message is not checked as it is in uploadFile.
            if (canceled) {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("imageColorize manual cancel:")));
                canceled = false;
                reportResult("09");
            } else {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("imageColorize network error:")));
                reportResult("26");
            }
        }
    }

    /**
     * Starts the cloud task for the uploaded file.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public final void startDetect(String mEffectToken) {
        System.currentTimeMillis();
        // Checked again because startDetect runs after a possibly long upload; a failure reports
        // 20106 and code 06.
        if (!com.huawei.hms.videoeditor.sdk.p.b_2.a()) {
            Logger2.logWarn("startDetect failed , no network");
            onError(20106, "no network");
            reportResult("06");
            return;
        }
        state = 3;
        // The path comes from getApiPath with type 1. For a feature that getApiPath does not know,
        // the path is empty, so only the base URL goes through normalizeUrl.
        String detectUrl = EditorUtils.normalizeUrl(
                ColorizeRequest.getBaseUrl(AppContextHolder.appContext) + getApiPath(
                        featureType, 1));
        String detectParam = null;
        try {
            Response detectRsq = null;
            // Only face-reenact, ai-colorize and ai-smile send the token and extra params; any
            // other feature posts an empty string body.
            if (TextUtils.equals("face-reenact", featureType)
                    || TextUtils.equals("ai-colorize", featureType)
                    || TextUtils.equals("ai-smile", featureType)) {
                TokenRequest faceReenactReq = new TokenRequest(mEffectToken,
                        config.extraParams);
                detectParam = new Gson().toJson(faceReenactReq);
            } else {
                detectParam = "";
            }
            detectRsq = httpClient.newCall(RequestBuilder.buildPost(detectUrl, detectParam,
                    buildHeaders())).execute();
            if (detectRsq.isSuccessful() && detectRsq.body() != null) {
                String requestRet = detectRsq.body().string();
                DetectResponse facereenactTaskRet = new Gson().fromJson(
                        requestRet, DetectResponse.class);
                // A body that Gson maps to null, such as an empty one, fails with 20124 and code
                // 26.
                if (facereenactTaskRet == null) {
                    onError(20124, "response error");
                    reportResult("26");
                    return;
                }
                String retCode = facereenactTaskRet.retCode;
                if (TextUtils.isEmpty(retCode)) {
                    onError(20124, facereenactTaskRet.retMsg);
                    state = 7;
                    return;
                }
                if (!TextUtils.equals("0", retCode)) {
                    if (TextUtils.equals("2002", retCode)) {
                        if (listener != null) {
                            onError(20123, facereenactTaskRet.retMsg);
                        }
                        reportResult("29");
                        state = 7;
                        return;
                    } else if (TextUtils.equals("2018", retCode)) {
                        if (listener != null) {
                            onError(20124, facereenactTaskRet.retMsg);
                        }
                        reportResult("34");
                        state = 7;
                        return;
                    } else if (TextUtils.equals("2005", retCode)) {
                        if (listener != null) {
                            onError(20103, facereenactTaskRet.retMsg);
                        }
                        reportResult("23");
                        state = 7;
                        return;
                    }
                }
                if (!TextUtils.equals("0", retCode)) {
                    onError(20124, "response error");
                    reportResult("26");
                    return;
                }
                // The service took the task: its result is polled from here on.
                taskId = facereenactTaskRet.taskId;
                startQueryResult();
                return;
            } else {
                // A non-2xx reply, or a reply with no body, reports the HTTP reason phrase with
                // 20124 and code 26.
                detectRsq.close();
                onError(20124, detectRsq.message());
                reportResult("26");
                return;
            }
        } catch (IOException e) {
            // A cancel reports code 09 and clears the flag; any other IOException reports 26.
            if (canceled) {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("start detect manual cancel, ")));
                canceled = false;
                reportResult("09");
            } else {
                onError(20124,
                        LogUtil.appendMessage(e, LogUtil.newBuilder("start detect network error, ")));
                reportResult("26");
            }
            return;
        }
    }

    /**
     * Polls a started task's result every RESULT_INTERVAL ms (state 4) until it is done, failed or
     * stopped; stop cancels the poll through timers.
     */
    public final void startQueryResult() {
        state = 4;
        TimerTask poll = new TimerTask() {
            @Override
            public void run() {
                // An answer that is not the result's JSON ends the task here; thrown on, it would
                // end the timer that polls every task.
                try {
                    queryResult();
                } catch (RuntimeException e) {
                    stopQueryResult();
                    onError(20124, "query result, " + e.getMessage());
                    reportResult("26");
                }
            }
        };
        timers.put(taskId, poll);
        RESULT_TIMER.schedule(poll, RESULT_INTERVAL, RESULT_INTERVAL);
    }

    /**
     * One result poll. A running task's progress goes to the listener as 10 to 100 (1 to 10 was
     * the upload); a finished one's file is fetched, a failed one ends in 20124 with the
     * service's message.
     */
    public final void queryResult() {
        String url = EditorUtils.normalizeUrl(ColorizeRequest.getBaseUrl(AppContextHolder.appContext)
                + getApiPath(featureType, 2) + "?taskId=" + taskId);
        try {
            Response response = httpClient.newCall(RequestBuilder.buildRequest(url, null, buildHeaders())).execute();
            DetectResponse result = response.isSuccessful() && response.body() != null
                    ? new Gson().fromJson(response.body().string(), DetectResponse.class) : null;
            response.close();
            if (result != null && TextUtils.equals("0", result.retCode) && result.status == 0) {
                if (listener != null) {
                    listener.onProgress(10 + result.progress * 90 / 100);
                }
                return;
            }
            stopQueryResult();
            if (result == null) {
                onError(20124, "query result, " + response.message());
                reportResult("26");
            } else if (!TextUtils.equals("0", result.retCode) || result.status != 1) {
                onError(20124, result.retMsg);
                reportResult("26");
            } else {
                downloadResult(result.resultUrl);
            }
        } catch (IOException e) {
            stopQueryResult();
            if (canceled) {
                onError(20124, LogUtil.appendMessage(e, LogUtil.newBuilder("query result manual cancel, ")));
                canceled = false;
                reportResult("09");
            } else {
                onError(20124, LogUtil.appendMessage(e, LogUtil.newBuilder("query result network error, ")));
                reportResult("26");
            }
        }
    }

    private void stopQueryResult() {
        TimerTask timer = (TimerTask) timers.remove(taskId);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fetches the result file into the task's directory and hands its path to onResult; the
     * task is then idle again.
     */
    public final void downloadResult(String resultUrl) {
        String name = resultUrl.substring(resultUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        File out = new File(ensureDirectory(aiCloudDir + taskId), query < 0 ? name : name.substring(0, query));
        try {
            Response response = httpClient.newCall(new Request.Builder().url(resultUrl).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                onError(20124, "download result, " + response.message());
                reportResult("26");
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            state = 7;
            reportResult("0");
            if (listener != null) {
                listener.onResult(out.getCanonicalPath());
            }
        } catch (IOException e) {
            if (canceled) {
                onError(20124, LogUtil.appendMessage(e, LogUtil.newBuilder("download result manual cancel, ")));
                canceled = false;
                reportResult("09");
            } else {
                onError(20124, LogUtil.appendMessage(e, LogUtil.newBuilder("download result network error, ")));
                reportResult("26");
            }
        }
    }

    /**
     * Maps a feature and a kind (1 start, 2 result, 3 cancel) to a REST path.
     * getApiPath("ai-smile", 2) gives the aismile result path, while an unknown feature or kind
     * gives an empty string. A null model throws NullPointerException in the string switch.
     */
    public static String getApiPath(String model, int type) {
        switch (model) {
            case "ai-colorize":
                switch (type) {
                    case 1:
                        return "/v1/videoeditor/graphics/video/aicolorize/start";
                    case 2:
                        return "/v1/videoeditor/graphics/video/aicolorize/result";
                    case 3:
                        return "/v1/videoeditor/graphics/video/aicolorize/cancel";
                    default:
                        break;
                }
                break;
            case "face-reenact":
                switch (type) {
                    case 1:
                        return "/v1/videoeditor/graphics/image/facereenact/start";
                    case 2:
                        return "/v1/videoeditor/graphics/image/facereenact/result";
                    case 3:
                        return "/v1/videoeditor/graphics/image/facereenact/cancel";
                    default:
                        break;
                }
                break;
            case "ai-smile":
                switch (type) {
                    case 1:
                        return "/v1/videoeditor/graphics/image/aismile/start";
                    case 2:
                        return "/v1/videoeditor/graphics/image/aismile/result";
                    case 3:
                        return "/v1/videoeditor/graphics/image/aismile/cancel";
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * If mkdirs returns false, because the path exists or cannot be created, createNewFile is
     * tried and makes a regular file when nothing is there. The canonical path is returned, or an
     * empty string if resolving it fails.
     */
    public static String ensureDirectory(String path) {
        String actualPath = "";
        File file = new File(path);
        boolean mkdirs = file.mkdirs();
        if (!mkdirs) {
            try {
                boolean newFile = file.createNewFile();
                if (newFile) {
                    Logger2.logWarn("already exist");
                }
            } catch (IOException e) {
                Logger2.logInfo("create file error: ");
            }
        }
        try {
            actualPath = file.getCanonicalPath();
        } catch (IOException e) {
            Logger2.logInfo("getCanonicalPath error");
        }
        return actualPath;
    }

    public final void reportResult(String resultCode) {
        // Empty or null codes send nothing and leave startTime unchanged.
        if (TextUtils.isEmpty(resultCode)) {
            return;
        }
        long costTime = 0;
        // The cost is in milliseconds since start; for example, a start at 1000 and a report at
        // 4500 send 3500. After startTime is cleared, a later report sends 0.
        if (startTime != 0) {
            costTime = System.currentTimeMillis() - startTime;
        }
        // ai-colorize and ai-colorize-image share one event name. Other features send no event but
        // still clear startTime below.
        if (TextUtils.equals("ai-smile", featureType)) {
            HianalyticsUtil.reportEvent(costTime, sessionId, "AiHumanSmile_HumanSmile", resultCode);
        } else if (TextUtils.equals("face-reenact", featureType)) {
            HianalyticsUtil.reportEvent(costTime, sessionId, "AiHumanReenact_HumanReenact", resultCode);
        } else if (TextUtils.equals("ai-colorize", featureType) || TextUtils.equals(
                "ai-colorize-image", featureType)) {
            HianalyticsUtil.reportEvent(costTime, sessionId, "AiColor_Color", resultCode);
        }
        startTime = 0;
    }
}
