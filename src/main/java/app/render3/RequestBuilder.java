package app.render3;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the cloud AI service's HTTP requests: the given headers, and a JSON body when there is
 * one (POST), otherwise a GET.
 */
public final class RequestBuilder {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBuilder() {
    }

    public static Request build(String url, String jsonBody, Map headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
        }
        if (jsonBody != null) {
            builder.post(RequestBody.create(jsonBody, JSON));
        }
        return builder.build();
    }

    /** A POST with the JSON body, empty when body is null. */
    public static Request buildPost(String url, String jsonBody, Map headers) {
        return build(url, jsonBody == null ? "" : jsonBody, headers);
    }

    public static Request buildRequest(String url, String jsonBody, Map headers) {
        return build(url, jsonBody, headers);
    }
}
