/*
 * Turns a UsageAuthParams event into an HTTP request for the host that GrsUrlProvider returns for
 * "userServicesUrl". It adds identity, locale, version and authorization headers, a JSON body when
 * the method is POST, and a digest when the event needs signing. Responses are parsed with Gson
 * into a BaseResponse, and its code and token are copied onto a fresh UsageAuthResponse.
 */
package app.order;

import android.os.Build;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import app.api.BaseResponse;
import strings.StringUtils;
import app.render3.GrsUrlProvider;
import app.util3.JsonBuilder;
import app.util3.GsonUtils;
import app.util3.LocaleUtils;
import app.util3.Logger2;
import app.util3.UserMode;
import app.util3.VersionCodeUtils;
import app.auth.AppIdentity;
import app.auth.AuthManager;
import charset.Utf8Charset;
import analytics.AppContextHolder;
import crypto.DigestUtil;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import http.HttpRequest;
import http2.BaseHttpRequest;
import http2.HttpRequestEvent;
import logutil.LogUtil;

import java.io.IOException;
import java.util.UUID;

public final class UsageAuthRequest extends BaseHttpRequest<UsageAuthParams, UsageAuthResponse> {

    /**
     * Supplies the empty UsageAuthResponse that parseResponse fills in. The log line is written on
     * every call.
     */
    @Override
    public BaseResult createResponse() {
        Logger2.log("resp is null");
        return new UsageAuthResponse();
    }

    @Override
    public HttpRequest convert(BaseEvent baseEvent) throws IOException {
        UsageAuthParams hmsEvent = (UsageAuthParams) baseEvent;
        HttpRequest request = super.buildRequest(hmsEvent);
        UsageAuthParams params = (UsageAuthParams) baseEvent;
        AuthManager c = AuthManager.getInstance();
        // The cached appIdentity is used when present. Otherwise one is built from AuthManager's
        // context, and this method does not store it.
        AppIdentity appInfo = (AuthManager.getInstance().appIdentity != null) ? AuthManager
            .getInstance().appIdentity : AppIdentity.create(c.context);

        // A new random UUID on every convert call, so two requests built from the same event carry
        // different ids.
        request.addHeader("X-Request-ID", String.valueOf(UUID.randomUUID()));
        request.addHeader("X-Package-Name", appInfo.packageName);
        request.addHeader("X-Country-Code",
            GrsUrlProvider.getInstance().getIssueCountry(c.context));
        request.addHeader("HMS-APPLICATION-ID", appInfo.appId);
        request.addHeader("certFingerprint", appInfo.certFingerprint);
        request.addHeader("X-Language", LocaleUtils.getLocaleTag());
        // Fixed string, unlike X-APP-Version, which is read at runtime.
        request.addHeader("X-SDK-Version", "1.9.0.300");
        AuthManager.getInstance();
        String authorization;
        // Anonymous requests send the literal "Bearer null". Otherwise the token is read while
        // holding AuthManager.lock.
        if (params.anonymous) {
            authorization = "Bearer null";
        } else {
            StringBuilder builder = LogUtil.newBuilder("Bearer ");
            AuthManager config = AuthManager.getInstance();
            String accessToken;
            synchronized (AuthManager.lock) {
                accessToken = config.getToken();
            }
            authorization = builder.append(accessToken).toString();
        }
        request.addHeader("Authorization", authorization);
        request.addHeader("X-APP-Version", String.valueOf(VersionCodeUtils.getVersionCode()));
        request.addHeader("X-APP-TYPE", "1");
        // Makes sure the UserMode singleton exists, created under its class lock, before
        // getUserMode is called.
        synchronized (UserMode.class) {
            if (UserMode.instance == null) {
                UserMode.instance = new UserMode();
            }
        }
        request.addHeader("X-User-Mode", UserMode.getUserMode());
        request.addHeader("X-TERMINAL-TYPE", Build.MODEL);
        request.addHeader("Content-Type", "application/json");
        // Only POST requests get a body. materialId and strategyTag go in only when
        // StringUtils.isNotEmpty accepts them, while type is always written. For example,
        // strategyTag "" with type 2 yields a body holding materialId, if set, and type 2.
        if (request.method.equals(HttpMethod.POST)) {
            JsonBuilder postBodyBuilder = new JsonBuilder();
            String materialId = params.materialId;
            if (StringUtils.isNotEmpty(materialId)) {
                postBodyBuilder.put("materialId", materialId);
            }
            String strategyTag = params.strategyTag;
            if (StringUtils.isNotEmpty(strategyTag)) {
                postBodyBuilder.put("strategyTag", strategyTag);
            }
            postBodyBuilder.put("type", params.getType());
            // The serialized JSON is attached as a Utf8Charset in request.listener.
            request.listener = new Utf8Charset(postBodyBuilder.toString());
        }

        // Signed requests carry a digest of the URL, language and country.
        if (hmsEvent.needsSign) {
            // The digest input is label, then getTag(), then "/" locale "/" country. For example,
            // label "a", tag "/p", locale "en" and country "GB" give "a/p/en/GB".
            String baseUrl = hmsEvent.label;
            String apiPath = hmsEvent.getTag();
            String lang = LocaleUtils.getLocaleTag();
            GrsUrlProvider grsUrlProvider = GrsUrlProvider.getInstance();
            // Country here comes from AppContextHolder.appContext, whereas the X-Country-Code
            // header used AuthManager's context.
            String issueCountry = grsUrlProvider.getIssueCountry(AppContextHolder.appContext);
            StringBuilder sb = new StringBuilder();
            String combined = sb.append(baseUrl).append(apiPath).append("/").append(lang).append("/").append(issueCountry).toString();
            String digest = DigestUtil.digest(combined);
            request.userAgent = digest;
            request.verbose = true;
            request.closed = false;
        }
        return request;
    }

    @Override
    public BaseResponse parseResponse(String body) {
        // A null result from GsonUtils.fromJson returns null without creating a response.
        // Otherwise only code and token are copied, and any other BaseResponse fields keep
        // createResponse's defaults.
        BaseResponse v = (BaseResponse) GsonUtils.fromJson(BaseResponse.class,body);
        if (v == null) {
            return null;
        } else {
            BaseResponse baseResponse = (BaseResponse) this.createResponse();
            baseResponse.code = v.code;
            baseResponse.token = v.token;
            return baseResponse;
        }
    }

    @Override
    public void onResult(BaseEvent baseEvent, BaseResult baseResult) {
        HttpRequestEvent hmsEvent = (HttpRequestEvent) baseEvent;
        BaseResponse response = (BaseResponse) baseResult;
    }

    @Override
    public String getDomain() {
        GrsUrlProvider grsUrlProvider = GrsUrlProvider.getInstance();
        return grsUrlProvider.getGrsUrl("userServicesUrl");
    }
}
