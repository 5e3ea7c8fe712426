/*
 * Relays a font download's events to a TextEditFontViewModel, using the material item (its name) only to name
 * the download in log lines. Progress goes to s, failure to r and the unpacked path to q, each
 * time by mutating and posting the same UpdateResult.
 */
package app.text.callback;

import androidx.activity.h_2;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextEditFontViewModel;

import app.util3.Logger2;

import materials.DownloadCallback;

import material.MaterialInfo;

import materialdata.UpdateResult;

public final class FontDownloadCallback implements DownloadCallback {
    public final MaterialInfo downloadRequest;

    public final UpdateResult item;

    public final TextEditFontViewModel viewModel;

    public FontDownloadCallback(TextEditFontViewModel viewModel, UpdateResult updateResult, MaterialInfo effectItem) {
        this.viewModel = viewModel;
        item = updateResult;
        downloadRequest = effectItem;
    }

    @Override
    public final void onErrorCode(int progress) {
        Logger2.logDebug(h_2.f("onDownloading", progress, "---").append(downloadRequest.name).toString());
        item.progress = progress;
        viewModel.s.postValue(item);
    }

    @Override
    public final void onException(Exception exception) {
        Logger2.logDebug(exception.getMessage());
        // The path is cleared before the failure is posted, so a path left on the reused item is
        // not reported along with the failure.
        item.setPath("");
        viewModel.r.postValue(item);
    }

    @Override
    public final void onSuccess(String path) {
        Logger2.logDebug("onDecompressionSuccess" + path);
        item.setPath(path);
        viewModel.q.postValue(item);
    }
}
