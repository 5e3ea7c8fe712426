/*
 * Relays a flower text download's events to a TextFlowerViewModel the same way the bubble callback
 * does: progress to s, failure to r and final path to q, always on one shared UpdateResult.
 */
package app.text.callback;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextFlowerViewModel;

import app.util3.Logger2;

import materials.DownloadCallback;

import materialdata.UpdateResult;

public final class FlowerDownloadCallback implements DownloadCallback {
    public final UpdateResult item;

    public final TextFlowerViewModel viewModel;

    public FlowerDownloadCallback(TextFlowerViewModel viewModel, UpdateResult updateResult) {
        this.viewModel = viewModel;
        this.item = updateResult;
    }

    @Override
    public final void onErrorCode(int progress) {
        item.progress = progress;
        viewModel.s.postValue(item);
    }

    @Override
    public final void onException(Exception exception) {
        // A failure logs the message only and leaves the item's progress and path as they were.
        Logger2.logInfo(exception.getMessage());
        viewModel.r.postValue(item);
    }

    @Override
    public final void onSuccess(String path) {
        item.setPath(path);
        viewModel.q.postValue(item);
    }
}
