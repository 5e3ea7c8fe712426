// Stands in for the service framework's network kit response (com.huawei.hms.network.httpclient.Response):
// the code, headers and body of an OkHttp response.
package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public final class Response<T> implements Closeable {
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final T body;
    public final ResponseBody errorBody;
    public final Closeable source;

    public Response(int code, String message, Map<String, List<String>> headers, T body, ResponseBody errorBody,
        Closeable source) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.errorBody = errorBody;
        this.source = source;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public T getBody() {
        return body;
    }

    public ResponseBody getErrorBody() {
        return errorBody;
    }

    @Override
    public void close() {
        try {
            if (source != null) {
                source.close();
            }
        } catch (java.io.IOException ignored) {
        }
    }
}
