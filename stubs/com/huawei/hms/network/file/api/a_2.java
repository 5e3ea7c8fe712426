// Stands in for the service framework's file manager request (com.huawei.hms.network.file.api.Request,
// obfuscated name a): what to transfer, where from (url) and to (filePath), with its config.
package com.huawei.hms.network.file.api;

import java.util.HashMap;
import java.util.Map;

public abstract class a_2 {
    // config
    public final RequestConfig c;
    public final RequestConfig config;
    // name
    public final String g;
    // id
    public final long i;
    public final long requestId;
    public final String url;
    public final String filePath;
    public final Map<String, String> params;
    public final Map<String, String> options;
    public final Map<String, String> headers;
    public final Map<String, String> extras;

    protected a_2(a_3<?> builder) {
        a_3<?> b = builder != null ? builder : new a_3<>();
        c = b.c;
        config = b.c;
        g = b.g;
        i = b.i;
        requestId = b.requestId;
        url = b.url;
        filePath = b.filePath;
        params = b.params;
        options = b.options;
        headers = b.a;
        extras = b.extras;
    }

    public String getUrl() {
        return url;
    }

    public Object getBody() {
        return null;
    }

    public static class a_3<T extends a_3<T>> {
        // headers
        public Map<String, String> a = new HashMap<>();
        public RequestConfig c;
        public String g;
        public long i;
        public long requestId;
        public String url;
        public String filePath;
        public Map<String, String> params = new HashMap<>();
        public Map<String, String> options = new HashMap<>();
        public Map<String, String> extras = new HashMap<>();
    }
}
