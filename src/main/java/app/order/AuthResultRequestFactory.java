/*
 * A NetworkRequestTask tagged "AuthResultReq". Its createRequest casts the event to
 * UsageAuthParams and returns a new UsageAuthRequest, so any other event type fails with
 * ClassCastException.
 */
package app.order;

import http2.NetworkRequestTask;

import netconfig.RequestConfig;

import app.detect.RequestConverter;

import dispatch.BaseEvent;

public final class AuthResultRequestFactory extends NetworkRequestTask {

    @Override
    public final String getTag() {
        return "AuthResultReq";
    }

    public AuthResultRequestFactory(RequestConfig requestConfig) {
        super(requestConfig);
    }

    @Override
    public final RequestConverter createRequest(BaseEvent event) {
        UsageAuthParams usageAuthParams = (UsageAuthParams) event;
        UsageAuthRequest req = new UsageAuthRequest();
        return req;
    }
}
