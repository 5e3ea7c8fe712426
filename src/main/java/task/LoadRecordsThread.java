package task;

import com.huawei.hms.videoeditor.viewmodel.MainViewModel;

/**
 * Reads the saved drafts off the main thread and posts them to the view model's recordData.
 */
public final class LoadRecordsThread extends Thread {
    public final MainViewModel viewModel;

    public LoadRecordsThread(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.recordData.postValue(viewModel.queryRecords());
    }
}
