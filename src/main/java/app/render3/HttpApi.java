package app.render3;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.DELETE;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;

/**
 * The annotations name only the HTTP method; no path or parameters are declared.
 */
public interface HttpApi {
    @GET
    Submit get();

    @POST
    Submit post();

    @DELETE
    Submit delete();
}
