/*
 * Turns a finished DownloadResult into the actual file download. onFinish copies the result's URL,
 * name, size and checksum into the shared Material. It then starts MaterialDownloader with a
 * request built from that Material, passing the same Material and listener on to
 * DownloadFileCallback. Errors are only logged, and the listener is not told.
 */
package app.download3;

import logutil.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import callback.DownloadFileCallback;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import download.MaterialDownloader;
import download.ResultCallback;

import listener.LoadListener;

import materials.DownloadResult;
import materials.Material;

import request.DownloadRequest;

public final class MaterialDownloadCallback implements ResultCallback {
    public final Context context;
    public final Material material;
    public final LoadListener listener;

    public MaterialDownloadCallback(Material material, Context context_, LoadListener loadCallback) {
        this.material = material;
        this.context = context_;
        this.listener = loadCallback;
    }

    @Override
    public final void onError(MaterialsException materialsException) {
        LogUtil.logMessage(materialsException.getMessage(), "Exception : Download Failed ");
    }

    @Override
    public final void onFinish(Object obj) {
        // The cast requires the caller to pass a DownloadResult; any other object throws
        // ClassCastException.
        DownloadResult result = (DownloadResult) obj;
        this.material.downloadUrl = result.downloadUrl;
        // An empty or null name or checksum keeps the Material's existing value, while the URL and
        // size are always overwritten, even with an empty URL or a zero size.
        if (!TextUtils.isEmpty(result.fileName)) {
            this.material.fileName = result.fileName;
        }
        this.material.fileSize = result.fileSize;
        if (!TextUtils.isEmpty(result.checksum)) {
            this.material.checksum = result.checksum;
        }
        // The request is built after the Material is updated, so it carries the new URL, name and
        // size.
        DownloadRequest request = new DownloadRequest();
        request.type = this.material.getType();
        request.context = this.context;
        request.downloadUrl = this.material.downloadUrl;
        request.contentId = this.material.contentId;
        request.contentName = this.material.contentName;
        request.savePath = this.material.savePath;
        request.version = this.material.version;
        request.fileName = this.material.fileName;
        request.fileSize = this.material.fileSize;
        MaterialDownloader.download(request, new DownloadFileCallback(this.material, this.listener));
    }
}
