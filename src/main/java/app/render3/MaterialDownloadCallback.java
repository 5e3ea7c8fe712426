/*
 * Handles the result of looking up the download URL for one material. On error, the exception goes
 * to the owner's callback. On success, the returned URL, checksum and any non-empty thumbnail or
 * preview URL are copied into the material. The material's record gets a new update time, and a
 * download starts whose result DownloadResultHandler reports to the same callback.
 */
package app.render3;

import android.text.TextUtils;

import analytics.AppContextHolder;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import logutil.LogUtil;
import download.DownloadListener;
import download.DownloadManager;
import app.download.DownloadResultHandler;
import material.MaterialsCutContent;
import material.UrlInfo;
import records.MaterialRecords;
import request.DownloadRequest;
import app.util3.Logger2;

/**
 * Receives the download URL of a material and starts downloading the material.
 */
public final class MaterialDownloadCallback implements DownloadListener {

    /**
     * Its callback receives both the lookup error and, through DownloadResultHandler, the download
     * outcome.
     */
    public final MaterialQueryCallback owner;
    public final MaterialsCutContent request;

    @Override
    public final void onError(MaterialsException exception) {
        LogUtil.logError(exception.getMessage(), "Exception : Download Failed ");
        owner.callback.onError(exception);
    }

    @Override
    public final void onFinish(Object urlInfo) {
        // The cast throws ClassCastException if the result is not a UrlInfo.
        UrlInfo downloadInfo = (UrlInfo) urlInfo;
        Logger2.info("getDownLoadUrlById success");
        Logger2.info("onFinish");
        
        // The record for contentId must already exist, because find's result is dereferenced
        // without a null check.
        MaterialsCutContent item = request;
        // 更新记录的时间
        MaterialRecords.find(item.contentId).lastUpdated = System.currentTimeMillis();
        
        // 更新下载信息
        item.downloadUrl = downloadInfo.downloadUrl;
        // The download URL and checksum are always overwritten, even when empty. The thumbnail and
        // preview URLs keep their old values unless the new ones are non-empty.
        item.checksum = downloadInfo.checksum;
        
        if (!TextUtils.isEmpty(downloadInfo.thumbnailUrl)) {
            item.thumbnailUrl = downloadInfo.thumbnailUrl;
        }
        if (!TextUtils.isEmpty(downloadInfo.previewUrl)) {
            item.previewUrl = downloadInfo.previewUrl;
        }
        
        // 构建下载请求
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.type = item.getType();
        downloadRequest.appId = AppContextHolder.appContext;
        downloadRequest.url = item.downloadUrl;
        downloadRequest.id = item.contentId;
        downloadRequest.fileName = item.fileName;
        downloadRequest.savePath = item.savePath;
        downloadRequest.category = item.category;
        downloadRequest.thumbnailUrl = item.thumbnailUrl;
        downloadRequest.checksum = item.checksum;
        // The request is filled from the updated item, so it carries the URLs and checksum just
        // received.
        downloadRequest.autoStart = true;
        
        // 开始下载
        DownloadManager.start(downloadRequest, new DownloadResultHandler(owner.callback, item, downloadRequest));
    }

    public MaterialDownloadCallback(MaterialQueryCallback callback,
                                     MaterialsCutContent item) {
        this.owner = callback;
        this.request = item;
    }
}
