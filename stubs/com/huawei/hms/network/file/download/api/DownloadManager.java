// Stands in for the service framework's file manager download service
// (com.huawei.hms.network.file.download.api.DownloadManager): start(request, callback) fetches the
// request's url into its filePath on a worker thread over the network kit's HTTP client (OkHttp),
// telling the callback start, progress (0..100), success or the failure with its HTTP code. The
// callback's R8 names: l onStart, k onProgress, m onSuccess, j onException.
package com.huawei.hms.network.file.download.api;

import com.huawei.hms.network.file.api.exception.NetworkException;
import com.huawei.hms.network.httpclient.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.download4.GetRequest;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import transfer.DataRequest;
import transfer.ProgressInfo;

public final class DownloadManager {
    private final HttpClient client = new HttpClient.Builder().connectTimeout(15000).readTimeout(15000).build();

    public void start(final GetRequest request, final com.google.common.hash.b_2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(request, callback);
            }
        }, "filemanager-download").start();
    }

    private void download(GetRequest request, com.google.common.hash.b_2 callback) {
        callback.l(request);
        int code = -1;
        File file = new File(request.filePath);
        try (Response response = client.okHttpClient.newCall(new Request.Builder().url(request.getUrl()).build()).execute()) {
            code = response.code();
            if (!response.isSuccessful()) {
                throw new IOException("http " + code);
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        callback.k(request, new ProgressInfo(percent));
                    }
                }
            }
            callback.m(new DataRequest<>(code, request, null, file));
        } catch (IOException e) {
            callback.j(request, new NetworkException(String.valueOf(e.getMessage())), new DataRequest<>(code, request, null, String.valueOf(e.getMessage())));
        }
    }
}
