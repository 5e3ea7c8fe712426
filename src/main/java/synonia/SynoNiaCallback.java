/*
 * Turns the three outcomes of a download into posts on the view model, each carrying the
 * UpdateResult given at construction. An error code or a success path is set on that result, which
 * is then posted through r. An exception logs its message and posts the result unchanged through
 * s.
 */
package synonia;

import com.huawei.hms.videoeditor.ui.mediaeditor.aihair.viewmodel.AiHairViewModel;

import app.util3.Logger2;

import materials.DownloadCallback;

import materialdata.UpdateResult;

public final class SynoNiaCallback implements DownloadCallback {
    public final AiHairViewModel viewModel;
    public final UpdateResult task;

    @Override
    public final void onErrorCode(int errorCode) {
        UpdateResult res = this.task;
        res.code = errorCode;
        // Error codes and successes both post through r; they differ only in whether code or path
        // was set.
        this.viewModel.r.postValue(res);
    }

    @Override
    public final void onException(Exception e) {
        Logger2.log(e.getMessage());
        // No code or path is set here, so the posted result carries whatever the task already
        // held.
        this.viewModel.s.postValue(this.task);
    }

    @Override
    public final void onSuccess(String path) {
        UpdateResult res = this.task;
        res.setPath(path);
        this.viewModel.r.postValue(res);
    }

    public SynoNiaCallback(AiHairViewModel viewModel, UpdateResult task) {
        this.viewModel = viewModel;
        this.task = task;
    }
}
