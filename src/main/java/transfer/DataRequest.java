/*
 * Groups a status code, the request, a closeable response and a payload. When the response is an
 * HTTP Response, its headers are copied into a map whose keys are lower-cased, so callers can look
 * up names without regard to case.
 */
package transfer;

import com.huawei.hms.network.httpclient.Response;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DataRequest<R extends com.huawei.hms.network.file.api.a_2, C, T extends Closeable> {

    public final int code;

    public final R request;

    public final T response;
    public final C payload;

    // response headers keyed by their lower-case names
    public HashMap headers;

    /**
     * Starts empty; nothing in this class fills it.
     */
    public final HashMap extras = new HashMap();

    public DataRequest(int code, R request, T response, C payload) {
        this.code = code;
        this.request = request;
        this.response = response;
        this.payload = payload;
        if (response != null && (response instanceof Response)) {
            Response httpResponse = (Response) response;
            Map responseHeaders = httpResponse.getHeaders();
            this.headers = new HashMap();
            if (responseHeaders != null && !responseHeaders.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) responseHeaders.entrySet()) {
                    // Locale.ROOT keeps lower-casing independent of the device locale. If two
                    // header names differ only in case, the one met later in iteration replaces
                    // the earlier value.
                    this.headers.put(((String) entry.getKey()).toLowerCase(Locale.ROOT), entry.getValue());
                }
            }
        }
    }
}
