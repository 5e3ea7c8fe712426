/*
 * Runs a worker's prepared HTTP request as a Callable; an IOException yields a null response and
 * is stored in a caller-supplied array instead of being thrown.
 */
package app.download2;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import app.util3.Logger2;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class DownloadCallable implements Callable<Response<ResponseBody>> {

    public final RequestWorker task;
    // Receives the IOException from execute(), if any, at index 0.
    public final Throwable[] exceptionHolder;

    /**
     * The caller keeps the same array and reads index 0 after call() returns, so it needs length
     * at least one.
     */
    public DownloadCallable(RequestWorker task, Throwable[] exceptionHolder) {
        this.task = task;
        this.exceptionHolder = exceptionHolder;

    }

    @Override
    public Response<ResponseBody> call() {
        Response<ResponseBody> response;
        try {
            response = task.submit.execute();
        } catch (IOException e) {
            Logger2.error("DownloadImpl", "execute ioexception");
            exceptionHolder[0] = e;
            // A null response signals failure, and exceptionHolder[0] then holds the cause.
            response = null;
        }
        return response;
    }


}
