package app.render3;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.Body;
import com.huawei.hms.network.restclient.anno.DELETE;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;

import java.util.Map;

/**
 * The annotations name only the HTTP method; the URL, headers and body are the call's arguments.
 */
public interface HttpApi {
    @GET
    Submit<String> get(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Submit<String> post(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);

    @DELETE
    Submit<String> delete(@Url String url, @HeaderMap Map<String, String> headers);
}
