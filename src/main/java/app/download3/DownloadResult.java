package app.download3;

import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.httpclient.Response;

/**
 * How one download slice ended, with its task and the HTTP response.
 */
public final class DownloadResult {
    public final Constants.ErrorCode code;
    public Object task;
    public Response response;

    public DownloadResult(Constants.ErrorCode code) {
        this.code = code;
    }
}
