/*
 * Sends one blocking JSON POST through the network kit: a fresh RestClient is built over the
 * caller's HttpClient, turns PostApi into a callable proxy, and the submitted call runs on the
 * calling thread.
 */
package http;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.io.IOException;
import java.util.Map;

/**
 * Posts a JSON body with the given headers through the network kit.
 */
public final class HttpUtils {
    /**
     * The target url, the headers and the body are all call arguments, so this one interface
     * serves any endpoint.
     */
    public interface PostApi {
        @POST
        Submit<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);
    }

    public static Response<ResponseBody> post(HttpClient client, String url, Map<String, String> headers, String body)
        throws IOException {
        PostApi api = new RestClient.Builder().httpClient(client).build().create(PostApi.class);
        // execute waits on the calling thread for the response.
        return api.post(url, headers, body).execute();
    }
}
