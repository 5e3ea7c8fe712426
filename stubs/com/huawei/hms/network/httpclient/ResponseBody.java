// Stands in for the service framework's network kit response body (com.huawei.hms.network.httpclient.ResponseBody):
// wraps an OkHttp body.
package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class ResponseBody implements Closeable {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public byte[] bytes() throws IOException {
        return body == null ? new byte[0] : body.bytes();
    }

    public String string() throws IOException {
        return body == null ? "" : body.string();
    }

    public InputStream getInputStream() {
        return body.byteStream();
    }

    public long getContentLength() {
        return body == null ? 0 : body.contentLength();
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }
}
