/*
 * Turns a ColumnContentListRequest into an HTTP request. Both convert and buildRequest cast the
 * incoming event to that request type, let the base class build the request, and then add an
 * X-Group-Id header taken from groupId. buildBody writes into the JSON body only the fields that
 * are set, and createResponse supplies an empty CutContentResponse for the reply.
 */
package columncontent;

import app.api.BaseRequest;
import strings.StringUtils;
import app.util3.JsonBuilder;
import app.util3.Logger2;
import dispatch.BaseEvent;
import dispatch.BaseResult;
import http.HttpRequest;
import http2.HttpRequestEvent;

import java.io.IOException;

public final class ColumnContentListCall extends BaseRequest
{
    @Override 
    public HttpRequest convert(BaseEvent baseEvent) throws IOException {
        // The cast throws ClassCastException if any other event type is passed in, so only
        // ColumnContentListRequest events may reach this call.
        ColumnContentListRequest columnContentListRequest = (ColumnContentListRequest) baseEvent;
        HttpRequest httpRequest = super.buildRequest(columnContentListRequest);
        httpRequest.addHeader("X-Group-Id", columnContentListRequest.groupId);
        return httpRequest;
    }

    @Override
    public BaseResult createResponse() {
        Logger2.error("resp is null");
        return new CutContentResponse();
    }

    @Override 
    public HttpRequest buildRequest(HttpRequestEvent httpRequestEvent) throws IOException {
        ColumnContentListRequest columnContentListRequest = (ColumnContentListRequest) httpRequestEvent;
        HttpRequest httpRequest = super.buildRequest(columnContentListRequest);
        httpRequest.addHeader("X-Group-Id", columnContentListRequest.groupId);
        return httpRequest;
    }

    @Override 
    public JsonBuilder buildBody(HttpRequestEvent httpRequestEvent) {
        ColumnContentListRequest columnContentListRequest = (ColumnContentListRequest) httpRequestEvent;
        JsonBuilder jsonBuilder = new JsonBuilder();
        // Each field goes into the body only when it is set, so an empty columnId, an offset of 0
        // and a count of 0 are all left out. For example, columnId "c1" with offset 0 and count 20
        // gives a body with just columnId and count.
        if (StringUtils.isNotEmpty(columnContentListRequest.columnId)) {
            jsonBuilder.put("columnId", columnContentListRequest.columnId);
        }
        int offset = columnContentListRequest.offset;
        if (offset != 0) {
            jsonBuilder.put("offset", offset);
        }
        int count = columnContentListRequest.count;
        if (count != 0) {
            jsonBuilder.put("count", count);
        }
        return jsonBuilder;
    }
}
