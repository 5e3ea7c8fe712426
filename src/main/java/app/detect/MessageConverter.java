package app.detect;

import dispatch.BaseEvent;
import dispatch.BaseResult;
import http.HttpRequest;

import java.io.IOException;

/**
 * Converts an event into the HTTP request that carries it, and an answer's text into the event's
 * result. HttpRequestExecutor and the cache reader call it; BaseHttpRequest and its subclasses
 * fill it in.
 */
public abstract class MessageConverter {

    /**
     * The request for the event.
     */
    public abstract HttpRequest convert(BaseEvent event) throws IOException;

    /**
     * The result for an answer's text, or null when the text does not parse.
     */
    public abstract BaseResult parseResponse(String body);

    /**
     * An empty result of the event's type.
     */
    public abstract BaseResult createResponse();

    /**
     * Told of each result that came from the network.
     */
    public void onResult(BaseEvent event, BaseResult result) {
    }

    public final HttpRequest toHttpRequest(BaseEvent event) throws IOException {
        return convert(event);
    }

    public final BaseResult toResult(String body) {
        return parseResponse(body);
    }

    public final BaseResult convert(String body) {
        return parseResponse(body);
    }
}
