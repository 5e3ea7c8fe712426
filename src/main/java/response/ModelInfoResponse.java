package response;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;

/**
 * The model query's HTTP answer: its status code and its body text (the error body when the call
 * failed), read once when it is made.
 */
public final class ModelInfoResponse {
    public final int code;
    public final Object body;

    public ModelInfoResponse(Response response) {
        this.code = response.getCode();
        Object raw = response.getBody();
        String text;
        try {
            if (raw instanceof ResponseBody) {
                text = ((ResponseBody) raw).string();
            } else if (raw != null) {
                text = String.valueOf(raw);
            } else {
                text = response.getErrorBody() == null ? "" : response.getErrorBody().string();
            }
        } catch (IOException e) {
            text = "";
        }
        this.body = text;
    }
}
