/*
 * Queries a remote service for model information. It resolves a base URL from the context, builds
 * and checks request headers, lets a handler from the given MessageConverter produce the request
 * body, and posts it. A 200 response is wrapped and returned. A 401 is wrapped and passed to the
 * handler, and null is returned. Any other code closes the response and returns null. An empty
 * URL, invalid headers or an IO failure throw AIException with code 3. The context is held weakly,
 * so it may already be null during a call.
 */
package model.download2;

import android.content.Context;
import android.text.TextUtils;

import app.detect.MessageConverter;

import app.grs.GrsUrlHelper;

import app.network.interceptor.LogInterceptor;

import common.CountryCodeHelper;
import app.util3.Logger2;
import core.AppContext;
import core.AppInfo;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.videoeditor.ai.common.AIException;

import download.DownloadConfig;

import http.HttpClientFactory;
import http.HttpUtils;

import response.ModelInfoResponse;

import logutil.LogUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

public final class ModelInfoQuery {
    public final HashMap headerCache = new HashMap();
    /** Downloads under way, by model name. */
    public final HashMap<String, model.progress.DownloadProgress> downloadingTasks = new HashMap<>();
    public final WeakReference<Context> contextRef;
    public final DownloadConfig config;

    public ModelInfoQuery(WeakReference<Context> weakReference, DownloadConfig downloadConfig) {
        this.contextRef = weakReference;
        this.config = downloadConfig;
    }

    public final ModelInfoResponse queryModelInfo(MessageConverter modelDownloader) throws AIException {
        WeakReference<Context> weakReference = this.contextRef;
        // An empty base URL aborts the call before any header or network work is done.
        String urlPrefix = GrsUrlHelper.getBusinessUrl(weakReference.get());
        if (TextUtils.isEmpty(urlPrefix)) {
            Logger2.error("queryModelInfo urlList is null!");
            throw new AIException("Query Url List failed", 3);
        }
        boolean headersValid = false;
        AppInfo appInfo;
        // Prefers the app info already cached in the shared AppContext and falls back to reading
        // it from the context.
        if (AppContext.getInstance().appInfo != null) {
            appInfo = AppContext.getInstance().appInfo;
        } else {
            appInfo = AppInfo.fromContext(weakReference.get());
        }
        HashMap hashMap = new HashMap();
        // A fresh UUID on every call gives each request its own X-Request-ID.
        String uuid = UUID.randomUUID().toString();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("X-Request-ID", uuid);
        hashMap.put("X-User-Agent", "X-User-Agent");
        hashMap.put("appId", appInfo.appId);
        hashMap.put("HMS-APPLICATION-ID", appInfo.appId);
        hashMap.put("X-Package-Name", appInfo.packageName);
        hashMap.put("X-Country-Code", new CountryCodeHelper(weakReference.get()).countryCode);
        hashMap.put("supplierId", "supplierId");
        hashMap.put("accept", "application/json");
        hashMap.put("certFingerprint", appInfo.certFingerprint);
        // An empty access token leaves the value as exactly "Bearer ", which the check below
        // rejects.
        hashMap.put("Authorization", "Bearer " + AppContext.getInstance().getAccessToken());
        hashMap.put("X-kit-Version", appInfo.kitVersion);
        hashMap.put("isHmsCore", "1");
        // Checks appId, then Authorization, then package name. Only the first failure is logged,
        // and headersValid becomes true only if all three pass.
        String str = (String) hashMap.get("appId");
        if (str == null || str.isEmpty()) {
            Logger2.error("Http request app_id is empty");
        } else {
            String str2 = (String) hashMap.get("Authorization");
            if (str2 == null || str2.equals("Bearer ")) {
                Logger2.error("Http request Authorization is empty");
            } else {
                String str3 = (String) hashMap.get("X-Package-Name");
                if (str3 == null || str3.isEmpty()) {
                    Logger2.error("header file package_name is empty");
                } else {
                    headersValid = true;
                }
            }
        }
        if (!headersValid) {
            Logger2.error("queryModelInfo headers is invalid!");
            throw new AIException("Create Http request header failed", 3);
        }
        // Throws NullPointerException if config is null, before any handler is fetched.
        this.config.getClass();
        com.google.common.primitives.b_2 modelHandler = modelDownloader.getQueryHandler();
        modelHandler.h();
        String str4 = LogUtil.newBuilder(urlPrefix).append("/v1/model/queryModel").toString();
        int indexOf = str4.indexOf("//");
        // Collapse repeated slashes in the part after the scheme separator
        String requestUrl = LogInterceptor.concat(str4.substring(0, indexOf), "//", str4.substring(indexOf + 2).replaceAll("/+", "/"));
        int logLevel = Logger2.LOG_LEVEL;
        String requestBody = modelHandler.g(modelDownloader);
        Response response;
        try {
            // Only an IOException is turned into AIException; a context already cleared from the
            // weak reference is passed on as null.
            response = HttpUtils.post(HttpClientFactory.getClient(weakReference.get()), requestUrl, hashMap, requestBody);
        } catch (IOException e) {
            Logger2.error(LogUtil.newBuilder("post failed: ").append(e.getMessage()).toString());
            throw new AIException("queryModelInfo post failed", 3);
        }
        int code = response.getCode();
        Logger2.debug("queryModelInfo response code: " + code);
        // The 200 response goes to ModelInfoResponse without being closed here, unlike in the
        // error branch below.
        ModelInfoResponse modelInfoResponse = code == 200 ? new ModelInfoResponse(response) : null;
        if (code != 200 && code != 401) {
            try {
                // A failure to close is only logged, so the caller still gets null instead of an
                // exception.
                response.close();
            } catch (Exception e) {
                Logger2.error(LogUtil.newBuilder("close failed: ").append(e.getMessage()).toString());
            }
            return null;
        }
        if (code == 401) {
            // Unauthorized: let the handler deal with the response
            modelHandler.i(new ModelInfoResponse(response));
            return null;
        }
        return modelInfoResponse;
    }
}
