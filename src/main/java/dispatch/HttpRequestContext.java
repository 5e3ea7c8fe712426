package dispatch;

import http.RequestState;

/**
 * http 请求域
 */
public final class HttpRequestContext extends RequestState {
}
