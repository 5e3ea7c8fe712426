package http2;

import app.detect.RequestConverter;
import app.util3.Logger2;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import http.HttpRequest;
import logutil.LogUtil;
import strings.StringUtils;

import java.io.IOException;

/**
 * Compose a real HttpRequest,[BaseHttpRequest]
 * <p>
 * Differentiated by different URLs
 *
 */
public abstract class BaseHttpRequest<E extends HttpRequestEvent, R extends BaseResult> extends RequestConverter {

    /**
     * Compose a specific HttpRequest according to the domain name and path
     *
     * @param event http event
     * @return HttpRequest
     * @throws IOException domain or path is empty
     */
    public HttpRequest buildRequest(E event) throws IOException {
        // The label holds the domain; an empty label falls back to getDomain().
        String domain = event.label;
        String reqTag = event.getTag();
        if (StringUtils.isEmpty(domain)) {
            domain = getDomain();
        }
        // The request fails only when both the event label and getDomain() give an empty domain.
        if (StringUtils.isEmpty(domain)) {
            LogUtil.logWarning(reqTag, " HttpRequest Url domain is empty");
            throw new IOException("HttpRequest url error");
        }
        // The event tag is the URL path, the same value as reqTag.
        String path = event.getTag();
        if (StringUtils.isEmpty(path)) {
            Logger2.warn("HttpRequest Url path is empty");
            throw new IOException("HttpRequest url error");
        }
        // Writes the resolved domain back, so the event keeps it and a later build skips
        // getDomain().
        event.label = domain;
        // Every request built here is a POST.
        HttpRequest request = new HttpRequest(HttpMethod.POST, LogUtil.buildUrl(domain, path));
        // Follows event.ready, which the HttpRequestEvent constructor sets to true.
        request.keepAlive = event.ready;
        return request;
    }

    /**
     * Compose a real HttpRequest
     *
     * @param event request event
     * @return HttpRequest
     * @throws IOException param error
     */
    @Override
    public HttpRequest convert(BaseEvent event) throws IOException {
        // An event that is not an HttpRequestEvent fails with ClassCastException.
        E httpRequestEvent = (E) event;
        return buildRequest(httpRequestEvent);
    }

    /**
     * get the specific serverUrl
     *
     * @return serverUrl
     */
    public abstract String getDomain();
}
