/*
 * Passes one material download's events to its caller. onProgress stores and logs the latest
 * percent. onSuccess records the file's absolute path on the item and hands that same path to the
 * DownloadCallback held in callback.payload. onFailure passes the exception to callback.onError.
 */
package app.download;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import java.io.File;

import app.materials.EventHolder;
import app.util3.Logger2;
import material.MaterialsCutContent;
import materials.DownloadCallback;
import request.DownloadRequest;

/**
 * Takes a material file download's progress and outcome to the caller's DownloadCallback (held by
 * the EventHolder), and records where the material was put.
 */
public final class DownloadResultHandler {
    public final EventHolder callback;
    public final MaterialsCutContent item;
    public final DownloadRequest request;
    /**
     * Latest percent reported; it starts at 0 and is only written in this class.
     */
    public int progress;

    public DownloadResultHandler(EventHolder callback, MaterialsCutContent item, DownloadRequest request) {
        this.callback = callback;
        this.item = item;
        this.request = request;
    }

    public void onProgress(int percent) {
        progress = percent;
        Logger2.info("download " + request.id + " progress " + percent);
    }

    public void onSuccess(File file) {
        // The path is stored on the item first, so it is already set when the callback runs.
        item.savePath = file.getAbsolutePath();
        ((DownloadCallback) callback.payload).onSuccess(item.savePath);
    }

    public void onFailure(MaterialsException exception) {
        callback.onError(exception);
    }
}
