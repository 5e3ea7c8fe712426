/*
 * Downloads one slice synchronously: it builds a Range request resuming after the slice's written
 * bytes, runs the call on a shared pool while blocking for the response, streams the body into the
 * temporary file at the slice's offset, and advances task.o and the session count per chunk. A
 * static map adds up finished slices per temporary file; the slice that reaches the expected size
 * renames the file to its target.
 */
package app.download2;

import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.Url;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.download3.TaskSession;
import app.download4.GetRequest;
import logutil.LogUtil;

/**
 * Runs one slice of a file download: asks for the slice's byte range, writes it at its place in the
 * temporary file (path.tmp<requestId>) and, once the slices written into the temporary file add up to
 * the whole file, renames it to the request's path.
 */
public final class RequestWorker {
    public interface RangeApi {
        @GET
        Submit<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);
    }

    /**
     * One unbounded pool shared by every worker; the caller still blocks on each slice's future.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    // Bytes of the finished slices, by temporary file.
    private static final Map<String, Long> WRITTEN = new ConcurrentHashMap<>();

    public final GlobalRequestConfig config;
    public final HttpClient httpClient;
    /**
     * Set before the callable is built; the callable receives this worker.
     */
    public Submit<ResponseBody> submit;

    public RequestWorker(GlobalRequestConfig config, HttpClient httpClient) {
        this.config = config;
        this.httpClient = httpClient;
    }

    /**
     * A failure comes out as UncheckedIOException.
     */
    public Response execute(DownloadTask task, TaskSession session) {
        try {
            return download(task, session);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Response download(DownloadTask task, TaskSession session) throws IOException {
        GetRequest request = task.a;
        Map<String, String> headers = new HashMap<>(request.headers);
        // Adding task.o resumes a slice after the bytes already written. For example, startPos
        // 1000 and o 200 give start 1200.
        long start = task.getStartPos() + task.o;
        // Both ends are inclusive, so with end 1999 this asks for "bytes=1200-1999", 800 bytes.
        headers.put("Range", "bytes=" + start + "-" + task.getEndPos());
        RangeApi api = new RestClient.Builder().httpClient(httpClient).build().create(RangeApi.class);
        submit = api.get(request.getUrl(), headers);
        Throwable[] error = new Throwable[1];
        Future<Response<ResponseBody>> future = EXECUTOR.submit((Callable<Response<ResponseBody>>) new DownloadCallable(this, error));
        Response<ResponseBody> response;
        try {
            response = future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IOException(e);
        }
        // A failure the callable stored in error[0] is rethrown here.
        if (error[0] != null) {
            throw (IOException) error[0];
        }
        // A non-success status closes the response and fails with its code.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("http " + response.getCode());
        }
        File temp = new File(task.getTempFilePath());
        try (InputStream in = response.getBody().getInputStream(); RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
            // The position is relative to the request's offset. With offset 0, the bytes go to
            // position 1200 of the temporary file.
            out.seek(start - request.getOffset());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Each chunk is recorded before task.o moves, then counted in the slice and in the
                // session, so a retry starts after the last chunk written.
                task.recordPerformance(task.o, task.a(), n);
                out.write(buffer, 0, n);
                task.o += n;
                if (session != null) {
                    session.transferred += n;
                }
            }
        } finally {
            response.close();
        }
        // Uses the known file size, or else the bytes up to this slice's end. For example, end
        // 1999 with offset 0 gives 2000.
        long expected = request.getFileSize() > 0 ? request.getFileSize() : task.getEndPos() + 1 - request.getOffset();
        // Two slices of 1000 bytes give totals of 1000 and then 2000; only the second reaches
        // 2000, removes the entry and renames the file.
        if (WRITTEN.merge(temp.getPath(), task.o, Long::sum) >= expected) {
            WRITTEN.remove(temp.getPath());
            File target = new File(task.fileName);
            // An existing target is deleted first; a failed delete or rename throws and leaves the
            // temporary file in place.
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            LogUtil.logMessage("RequestWorker", "downloaded " + target);
        }
        // The response returned has already been closed.
        return response;
    }
}
