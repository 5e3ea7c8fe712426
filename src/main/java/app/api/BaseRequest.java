/*
 * Abstract base for JSON API requests. buildRequest starts from the superclass request and adds
 * identity, auth, locale, version and device headers. For POST it builds a body holding "appInfo",
 * "deviceInfo" and the subclass payload under "data". For cacheable events it also sets a digest
 * cache key. parseResponse turns the reply into the concrete type that createResponse names, and
 * getDomain resolves the host for every request.
 */
package app.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;


import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import app.auth.AppIdentity;
import app.auth.AuthManager;
import analytics.AppContextHolder;
import app.device.platform.UdidReader;
import app.render3.GrsUrlProvider;
import crypto.DigestUtil;
import app.editor.util.EditorUtils;
import strings.StringUtils;
import app.util3.VersionCodeUtils;
import app.util3.JsonBuilder;
import app.util3.GsonUtils;
import app.util3.LocaleUtils;
import app.util3.Logger2;
import app.util3.UserMode;

import dispatch.BaseEvent;
import dispatch.BaseResult;

import http.HttpRequest;

import http2.BaseHttpRequest;
import http2.HttpRequestEvent;

import charset.Utf8Charset;

import java.io.IOException;
import java.util.UUID;

public abstract class BaseRequest<E extends HttpRequestEvent, R extends BaseResponse> extends BaseHttpRequest<E, R> {
    /**
     * Subclasses supply the request-specific payload here; it is only called for POST requests.
     */
    public abstract JsonBuilder buildBody(E event);

    @Override
    @SuppressWarnings("unchecked")
    public final R parseResponse(String json) {
        // createResponse is used only for its class; if it returns null, the result is null even
        // when the JSON parses.
        BaseResponse created = (BaseResponse) createResponse();
        // Parsed as the response's own type, so its payload fields (lists, pages) arrive with code
        // and token.
        BaseResponse parsed = (BaseResponse) GsonUtils.fromJson(created != null ? created.getClass() : BaseResponse.class, json);
        R response;
        if (parsed == null || created == null) {
            response = null;
        } else {
            response = (R) parsed;
        }
        return response;
    }

    @Override
    public HttpRequest buildRequest(E event) throws IOException {
        HttpRequest request = super.buildRequest(event);
        AuthManager authManager = AuthManager.getInstance();
        AppIdentity currentIdentity = AuthManager.getInstance().appIdentity;
        Context context = authManager.context;
        // Prefers the identity held by AuthManager; otherwise one is built from the manager's
        // context for this request only and is not stored back.
        AppIdentity appIdentity;
        if (currentIdentity != null) {
            appIdentity = AuthManager.getInstance().appIdentity;
        } else {
            appIdentity = AppIdentity.create(context);
        }
        // A new random UUID is generated on every call to buildRequest.
        request.addHeader("X-Request-ID", String.valueOf(UUID.randomUUID()));
        request.addHeader("X-Package-Name", appIdentity.packageName);
        GrsUrlProvider.getInstance();
        request.addHeader("X-Country-Code", GrsUrlProvider.getIssueCountry(context));
        request.addHeader("HMS-APPLICATION-ID", appIdentity.appId);
        request.addHeader("certFingerprint", appIdentity.certFingerprint);
        StringBuilder bearer = new StringBuilder("Bearer ");
        AuthManager tokenHolder = AuthManager.getInstance();
        String token;
        // The token is read while holding AuthManager.lock, the same lock other code can use when
        // changing it.
        synchronized (AuthManager.lock) {
            token = tokenHolder.getToken();
        }
        request.addHeader("Authorization", bearer.append(token).toString());
        request.addHeader("X-Language", LocaleUtils.getLocaleTag());
        request.addHeader("X-SDK-Version", "1.9.0.300");
        request.addHeader("X-APP-Version", String.valueOf(VersionCodeUtils.getVersionCode()));
        // Ensures UserMode.instance exists before getUserMode() is called below.
        synchronized (UserMode.class) {
            if (UserMode.instance == null) {
                UserMode.instance = new UserMode();
            }
        }
        request.addHeader("X-User-Mode", UserMode.getUserMode());
        String model = Build.MODEL;
        request.addHeader("X-TERMINAL-TYPE", model);
        // "appInfo" and "deviceInfo" are always added to this object, but it is only attached to
        // the request for POST.
        JsonBuilder json = new JsonBuilder();
        AppInfo appInfo = new AppInfo();
        appInfo.i18n = LocaleUtils.getLocaleTag();
        Logger2.info("LanguageUtils.getWholeI18N value is : " + LocaleUtils.getLocaleTag());
        Context appContext = AppContextHolder.appContext;
        // The package name is empty when no application context is held.
        appInfo.packageName = appContext != null ? appContext.getPackageName() : "";
        json.put("appInfo", appInfo);
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.deviceBrand = Build.BRAND;
        deviceInfo.deviceVendor = Build.MANUFACTURER;
        deviceInfo.certificateHash = null;
        // The ROM version comes from the first property, falling back to ro.build.display.id when
        // that one is empty.
        String romVersion = EditorUtils.getSystemProperty("ro.huawei.build.display.id");
        deviceInfo.romVer = StringUtils.isEmpty(romVersion) ? EditorUtils.getSystemProperty("ro.build.display.id") : romVersion;
        // deviceIdType depends only on whether a UDID is available.
        deviceInfo.deviceIdType = StringUtils.isNotEmpty(UdidReader.getUdid()) ? "9" : "10";
        // terminalType falls back to the fixed literal when Build.MODEL is empty.
        deviceInfo.terminalType = !StringUtils.isNotEmpty(model) ? "UNKNOW" : model;
        if (StringUtils.isNotEmpty(UdidReader.getUdid())) {
            UdidReader.getUdid();
        } else if (appContext != null) {
            Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        }
        json.put("deviceInfo", deviceInfo);
        HttpMethod method = HttpMethod.POST;
        // request.method comes from the superclass request; non-POST requests go out with headers
        // only and no body.
        if (request.method.equals(method)) {
            json.put("data", buildBody(event));
            request.listener = new Utf8Charset(json.toString());
        }
        // The cache key is a digest of the event JSON, the API path, the language and the country.
        // For example, path "/v1/x", language "en-US" and country "GB" digest eventJson +
        // "/v1/x/en-US/GB", so the same event is cached separately per locale and country.
        if (event.cacheable) {
            String eventJson = GsonUtils.toJsonString(event);
            String apiPath = event.getApiPath();
            String language = LocaleUtils.getLocaleTag();
            GrsUrlProvider.getInstance();
            Context cacheContext = AppContextHolder.appContext;
            // Cache key: event content, path, language and country
            request.userAgent = DigestUtil.digest(eventJson + apiPath + "/" + language + "/" + GrsUrlProvider.getIssueCountry(cacheContext));
            request.verbose = true;
            request.closed = false;
        }
        return request;
    }

    @Override
    public final void onResult(BaseEvent result, BaseResult result2) {
        HttpRequestEvent event = (HttpRequestEvent) result;
        BaseResponse response = (BaseResponse) result2;
    }

    @Override
    public final String getDomain() {
        // The host is looked up from the "ROOT" entry on every call rather than cached here.
        return GrsUrlProvider.getInstance().getGrsUrl("ROOT");
    }
}
