/*
 * Relays a bubble download's events to a TextBubblesViewModel: progress goes to s, failure to r
 * and the final path to q. Each event mutates and posts the same UpdateResult instance, so
 * observers share one object.
 */
package app.text.callback;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.viewmodel.TextBubblesViewModel;

import app.util3.Logger2;

import materials.DownloadCallback;

import materialdata.UpdateResult;

public final class BubbleDownloadCallback implements DownloadCallback {
    public final UpdateResult item;

    public final TextBubblesViewModel viewModel;

    public BubbleDownloadCallback(TextBubblesViewModel viewModel, UpdateResult updateResult) {
        this.viewModel = viewModel;
        item = updateResult;
    }

    @Override
    public final void onErrorCode(int progress) {
        item.progress = progress;
        viewModel.s.postValue(item);
    }

    @Override
    public final void onException(Exception exception) {
        // Only the message is logged; the item is posted unchanged, keeping its last progress and
        // path.
        Logger2.logInfo(exception.getMessage());
        viewModel.r.postValue(item);
    }

    @Override
    public final void onSuccess(String path) {
        item.setPath(path);
        viewModel.q.postValue(item);
    }
}
