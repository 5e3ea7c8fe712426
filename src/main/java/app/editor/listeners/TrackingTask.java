package app.editor.listeners;

import aicallback.AiCallback;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;
import toast.ToastUtils;
import ui.callback.UiRunnable;

/**
 * A person tracking started from the editor screen: its progress shows in the screen's tracking
 * dialog (k0), its success closes the dialog on the UI thread (UiRunnable case 1), an error closes
 * it and tells the user.
 */
public final class TrackingTask implements AiCallback {
    public final VideoClipsActivity mActivity;

    public TrackingTask(VideoClipsActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onProgress(int progress) {
        mActivity.runOnUiThread(() -> {
            if (mActivity.k0 != null) {
                mActivity.k0.setProgress(progress);
            }
        });
    }

    @Override
    public void onSuccess() {
        mActivity.runOnUiThread(new UiRunnable(this, 1));
    }

    @Override
    public void onError(int code, String message) {
        mActivity.runOnUiThread(() -> {
            if (mActivity.k0 != null) {
                mActivity.k0.setProgress(0);
                mActivity.k0.dismiss();
            }
            ToastUtils.makeText(mActivity, 0, mActivity.getString(R.string.tracking_failed));
            ToastUtils.show();
        });
    }
}
