package http2;

import dispatch.BaseEvent;

public class HttpRequestEvent extends BaseEvent {

    /**
     * Set Tag and ready
     *
     * @param tag http path
     */
    public HttpRequestEvent(String tag) {
        // The tag becomes the URL path in BaseHttpRequest, and ready turns on keep-alive.
        this.tag = tag;
        this.ready = true;
    }
}
