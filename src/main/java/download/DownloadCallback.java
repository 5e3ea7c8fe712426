/*
 * Turns the start, progress, success and failure callbacks of one download request into updates of
 * DownloadTaskRegistry.taskStatusMap and calls on the task's DownloadListener. Start and progress
 * store "downloading" under the request's taskKey, while success and failure remove that key.
 * Failure deletes leftover files, reports an error code and passes an exception to the listener.
 * Success looks for the downloaded model file in config.saveDir and hands it to
 * DownloadHelper.install. Every callback casts the incoming request to GetRequest, so any other
 * request type fails with ClassCastException.
 */
package download;

import com.huawei.hms.network.file.api.exception.NetworkException;

import app.util3.Logger2;

import java.io.Closeable;
import java.io.File;
import java.util.Objects;

import modelinfo.ModelInfo;

import modelload.DownloadHelper;
import modelload.DownloadListener;
import modelload.DownloadTask;

import app.download4.GetRequest;

import transfer.DataRequest;
import transfer.ProgressInfo;

import logutil.LogUtil;
import sdk.SdkInfo;
import ai.detect.ErrorCodeEvent;

/**
 * 下载回调
 */
public final class DownloadCallback extends com.google.common.hash.b_2 {
    /**
     * Compared with the request id in the progress callback; progress for any other id is dropped.
     */
    public final String taskId;

    public final DownloadTask config;

    /**
     * Together with fileName, names the file deleted when the request fails.
     */
    public final String savePath;

    public final String fileName;

    public DownloadCallback(String taskId, DownloadTask config, String savePath, String fileName) {
        this.taskId = taskId;
        this.config = config;
        this.savePath = savePath;
        this.fileName = fileName;
    }


    /**
     * The status entry is removed and the savePath/fileName file is deleted before the listener is
     * told, so code reacting in onError sees neither.
     */
    @Override
    public void j(com.huawei.hms.network.file.api.a_2 request, NetworkException error, DataRequest dataRequest) {
        GetRequest getRequest = (GetRequest) request;
        Logger2.e("downloadManager onException ");

        // The key must come from the same taskKey call used in l and k, or this remove misses the
        // stored entry.
        DownloadTaskRegistry.taskStatusMap.remove(DownloadTaskRegistry.taskKey(getRequest));

        dataRequest.payload.toString();
        File inFile = new File(savePath, fileName);
        if (inFile.exists() && inFile.isFile()) {
            inFile.delete();
        }
        ErrorCodeEvent.reportErrorCode(String.valueOf(20));
        int errorCode = dataRequest.code;
        DownloadListener listener = config.listener;
        ModelInfo modelInfo = config.modelInfo;
        // 下载被中断时的错误码
        if (errorCode == 10042003) {
            LogUtil.logMessage("onInterrupted errorCode value is : ", errorCode);
            String message = "download is interrupted, errorCode is: " + errorCode;
            // The listener gets a new Exception carrying the code instead of the NetworkException,
            // and the raw code is what gets reported.
            listener.onError(new Exception(message));
            DownloadHelper.report(errorCode, modelInfo, null, false);
        } else {
            Logger2.log("onError ex value is : " + error);
            // The target copy is saveDir plus modelInfo.name plus targetSuffix; for a name "seg"
            // and suffix ".zip" this deletes saveDir/seg.zip.
            String name = modelInfo.name + config.targetSuffix;
            File downloadFile = new File(config.saveDir, name);
            if (downloadFile.exists() && downloadFile.isFile()) {
                Logger2.log("onCompleted file. delete : " + downloadFile.delete());
            }
            listener.onError(error);
            // Every non-interrupt failure reports the fixed value 14, whatever dataRequest.code
            // was.
            DownloadHelper.report(14L, modelInfo, null, false);
        }
    }

    @Override
    public void k(com.huawei.hms.network.file.api.a_2 request, ProgressInfo progress) {
        GetRequest getRequest = (GetRequest) request;
        Logger2.e(LogUtil.newBuilder("downloadManager onProgress ").append(progress.value).toString());
        String requestId = String.valueOf(getRequest.requestId);
        // A requestId that differs from taskId is ignored: no status update and no
        // listener call.
        if (requestId != null) {
            if (requestId.equals(taskId)) {
                DownloadTaskRegistry.taskStatusMap.put(DownloadTaskRegistry.taskKey(getRequest), "downloading");
                int value = progress.value;
                Logger2.e("onProgressUpdate progress value is : " + value);
                config.listener.onProgress(value);
            }
        }
    }

    /**
     * Marks the request as downloading and returns the same request object unchanged.
     */
    @Override
    public GetRequest l(com.huawei.hms.network.file.api.a_2 request) {
        GetRequest getRequest = (GetRequest) request;
        Logger2.e("downloadManager onStart");
        DownloadTaskRegistry.taskStatusMap.put(DownloadTaskRegistry.taskKey(getRequest), "downloading");
        return getRequest;
    }

    @Override
    public void m(DataRequest<GetRequest, File, Closeable> dataRequest) {
        Logger2.e("downloadManager onSuccess ");
        Objects.toString(dataRequest.payload);
        GetRequest getRequestinfo = dataRequest.request;
        File file = new File(getRequestinfo.filePath);
        SdkInfo sdkInfo = new SdkInfo();

        // The entry is removed before installing, so it is gone even if install throws.
        DownloadTaskRegistry.taskStatusMap.remove(DownloadTaskRegistry.taskKey(getRequestinfo));
        DownloadListener listener = config.listener;
        Logger2.e("onCompleted sdkInfo value is : " + sdkInfo);
        // The save directory is created if missing; the mkdirs result is only logged.
        File dir = new File(config.saveDir);
        if (!dir.exists()) {
            Logger2.e("onCompleted dir.mkdirs : " + dir.mkdirs());
        }
        ModelInfo modelInfo = config.modelInfo;
        // The downloaded file is looked up under name plus downloadSuffix, not targetSuffix; if it
        // is missing or is a directory, nothing further happens and the listener is not called.
        File modelFile = new File(dir, modelInfo.name + config.downloadSuffix);
        if (modelFile.exists() && modelFile.isFile()) {
            try {
                DownloadHelper.install(modelFile, config.targetDir, config.targetSuffix, modelInfo, listener);
            } catch (Exception ex) {
                if (modelFile.exists() && modelFile.isFile()) {
                    Logger2.e("onCompleted  file.delete : " + modelFile.delete());
                }
                listener.onError(ex);
                LogUtil.logError(ex, new StringBuilder().append("onDownloadFailed"));
                DownloadHelper.report(14L, modelInfo, modelFile, false);
            }
        }
    }
}
