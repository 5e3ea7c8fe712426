package http;

import android.content.Context;

import com.huawei.hms.network.httpclient.HttpClient;

/**
 * The network kit client the model query goes out on (one per process).
 */
public final class HttpClientFactory {
    private static HttpClient client;

    public static synchronized HttpClient getClient(Context context) {
        if (client == null) {
            client = new HttpClient.Builder().connectTimeout(10000).readTimeout(10000).retryTimeOnConnectionFailure(1).build();
        }
        return client;
    }
}
