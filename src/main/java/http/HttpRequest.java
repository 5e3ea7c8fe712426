package http;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import app.render3.BaseEffect;
import app.render3.DelayTracker;
import app.render3.NetworkConfig;
import encoding.EncodedContent;
import params.ParamMap;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request as the converters build it and HttpRequestExecutor sends it.
 */
public class HttpRequest {
    public final HttpMethod method;
    public final String url;
    public final List<BaseEffect> headerList = new ArrayList<>();
    public NetworkConfig headers = new NetworkConfig();
    // query parameters
    public final ParamMap sendBuffer = new ParamMap();
    // form parameters
    public final ParamMap receiveBuffer = new ParamMap();
    // request body
    public EncodedContent listener;
    // timing trace of the event
    public DelayTracker body;
    // disk cache key
    public String userAgent;
    // answer may be cached
    public boolean verbose;
    // cached text is encrypted
    public boolean closed;
    public boolean keepAlive;

    public HttpRequest(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public void addHeader(String key, String value) {
        BaseEffect header = new BaseEffect();
        header.key = key;
        header.value = value;
        headerList.add(header);
    }
}
