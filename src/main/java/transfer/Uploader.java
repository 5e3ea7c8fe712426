/*
 * Uploads a request using a DownloadResult, returning T or throwing IOException.
 */
package transfer;

import java.io.IOException;

import app.download3.DownloadResult;

public interface Uploader<R extends com.huawei.hms.network.file.api.a_2, T> {
    T upload(R request, DownloadResult downloadResult) throws IOException;
}
