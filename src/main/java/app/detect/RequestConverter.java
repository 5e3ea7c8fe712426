package app.detect;

import dispatch.BaseEvent;
import dispatch.BaseResult;

import http.HttpRequest;

import java.io.IOException;

/**
 * Base of an HTTP request type: turns an event into the request to send and the response body
 * into its result, and is told of each result.
 */
public abstract class RequestConverter {

    public abstract HttpRequest convert(BaseEvent event) throws IOException;

    public abstract BaseResult createResponse();

    public abstract BaseResult parseResponse(String body);

    public void onResult(BaseEvent event, BaseResult result) {
    }

    public final HttpRequest toHttpRequest(BaseEvent event) throws IOException {
        return convert(event);
    }

    public final BaseResult toResult(String body) {
        return parseResponse(body);
    }
}
