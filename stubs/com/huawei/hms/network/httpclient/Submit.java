// Stands in for the service framework's network kit call (com.huawei.hms.network.httpclient.Submit):
// one OkHttp call; the body type is String (text APIs) or ResponseBody (file downloads).
package com.huawei.hms.network.httpclient;

import java.io.IOException;

import okhttp3.Call;

public final class Submit<T> {
    public final Call call;
    public final boolean stream;

    public Submit(Call call, boolean stream) {
        this.call = call;
        this.stream = stream;
    }

    @SuppressWarnings("unchecked")
    public Response<T> execute() throws IOException {
        okhttp3.Response r = call.execute();
        java.util.Map<String, java.util.List<String>> headers = r.headers().toMultimap();
        if (!r.isSuccessful()) {
            return new Response<>(r.code(), r.message(), headers, null, new ResponseBody(r.body()), r);
        }
        T body = stream ? (T) new ResponseBody(r.body()) : (T) (r.body() == null ? "" : r.body().string());
        return new Response<>(r.code(), r.message(), headers, body, null, r);
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
