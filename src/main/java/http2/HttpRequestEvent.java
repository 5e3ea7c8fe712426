package http2;

import dispatch.BaseEvent;

public class HttpRequestEvent extends BaseEvent {
    // the answer may be served from the cache
    public boolean cacheable;
    // the request carries a digest of its URL, language and country
    public boolean needsSign;

    public String getApiPath() {
        return tag;
    }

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
