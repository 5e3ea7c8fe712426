// Stands in for the service framework's network kit REST client (com.huawei.hms.network.restclient.RestClient):
// create(api) returns a proxy whose methods, annotated @GET/@POST/@DELETE, build an OkHttp call from their
// @Url, @HeaderMap and @Body parameters and return it as a Submit.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.DELETE;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RestClient {
    public final HttpClient httpClient;
    public final String baseUrl;

    RestClient(HttpClient httpClient, String baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    public static final class Builder {
        private HttpClient httpClient;
        private String baseUrl = "";

        public Builder httpClient(HttpClient client) {
            httpClient = client;
            return this;
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public RestClient build() {
            return new RestClient(httpClient != null ? httpClient : new HttpClient.Builder().build(), baseUrl);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("toString") ? api.getName() : null;
                }
                return toSubmit(method, args == null ? new Object[0] : args);
            }
        });
    }

    private Submit<?> toSubmit(Method method, Object[] args) {
        String verb;
        String path;
        if (method.isAnnotationPresent(GET.class)) {
            verb = "GET";
            path = method.getAnnotation(GET.class).value();
        } else if (method.isAnnotationPresent(DELETE.class)) {
            verb = "DELETE";
            path = method.getAnnotation(DELETE.class).value();
        } else if (method.isAnnotationPresent(POST.class)) {
            verb = "POST";
            path = method.getAnnotation(POST.class).value();
        } else {
            throw new IllegalArgumentException("No HTTP method on " + method.getName());
        }
        String url = baseUrl + path;
        Map<?, ?> headers = null;
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // In this stub only parameters marked @Url, @HeaderMap or @Body shape the call, and any
        // other parameter is ignored. The kit's REST client also reads further parameter
        // annotations, such as @Query and @Path.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Url) {
                    url = String.valueOf(args[i]);
                } else if (a instanceof HeaderMap) {
                    headers = (Map<?, ?>) args[i];
                } else if (a instanceof Body) {
                    body = args[i];
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url);
        String contentType = "application/json; charset=UTF-8";
        if (headers != null) {
            for (Map.Entry<?, ?> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    request.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    if ("Content-Type".equalsIgnoreCase(String.valueOf(e.getKey()))) {
                        contentType = String.valueOf(e.getValue());
                    }
                }
            }
        }
        if ("POST".equals(verb)) {
            request.post(RequestBody.create(body == null ? "" : String.valueOf(body), MediaType.parse(contentType)));
        } else {
            request.method(verb, null);
        }
        boolean stream = method.getGenericReturnType().getTypeName().contains("ResponseBody");
        return new Submit<>(httpClient.okHttpClient.newCall(request.build()), stream);
    }
}
