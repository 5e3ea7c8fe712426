/*
 * Runs one download task synchronously. If the request carries its own config, that config is
 * merged over the global one for this call. A new RequestWorker is then built with the result and
 * the shared HttpClient, and the task is executed with the current session. The response is
 * wrapped in a SUCCESS DownloadResult, which is linked to the task in both directions.
 */
package app.download2;

import app.download3.DownloadResult;
import app.download3.TaskSession;
import app.download4.GetRequest;
import logutil.LogUtil;
import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.file.api.RequestConfig;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;

public final class Downloader {
    public final HttpClient httpClient;
    public final GlobalRequestConfig globalConfig;
    /**
     * Replaced on every process call, so it refers to the worker of the most recent task.
     */
    public RequestWorker worker;
    /**
     * Assigned from outside this class; process passes it to the worker exactly as it is.
     */
    public TaskSession session;

    public Downloader(GlobalRequestConfig globalConfig, HttpClient httpClient) {
        this.globalConfig = globalConfig;
        this.httpClient = httpClient;
    }

    public final DownloadResult process(com.huawei.hms.network.file.core.f.e taskState) {
        com.huawei.hms.network.file.core.f.d task = (com.huawei.hms.network.file.core.f.d) taskState;

        GlobalRequestConfig globalRequestConfig = this.globalConfig;
        // The cast assumes the task's request is a GetRequest; any other type throws
        // ClassCastException.
        RequestConfig requestConfig = ((GetRequest) task.a).config;
        if (requestConfig != null) {
            globalRequestConfig = globalRequestConfig.genMergedRequestConfig(requestConfig);
        }

        this.worker = new RequestWorker(globalRequestConfig, this.httpClient);
        LogUtil.logMessage("Downloader", "process task:" + task);

        RequestWorker requestWorker = this.worker;
        Response response = requestWorker.execute((DownloadTask) task, this.session);

        // An exception from execute leaves the method before any result is built, so every
        // returned result carries SUCCESS.
        DownloadResult downloadResult = new DownloadResult(Constants.ErrorCode.SUCCESS);
        downloadResult.task = task;
        // The task and its result refer to each other, so a caller holding either one can reach
        // the other.
        task.d_3 = downloadResult;
        downloadResult.response = response;
        task.m = true;
        return downloadResult;
    }
}
