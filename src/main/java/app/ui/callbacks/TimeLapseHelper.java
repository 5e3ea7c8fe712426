package app.ui.callbacks;

import com.huawei.hms.videoeditor.HomeActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.R;

import dialog.LoadingDialog;
import toast.ToastUtils;

/**
 * A runnable R8 merged: kind picks what it does with target. Only the case whose caller is in the
 * build is here: 1, a home-screen task's error (HomeActivityCallback): the loading dialog is reset
 * and closed and the AI error is shown, as the screen's other AI errors are.
 */
public final class TimeLapseHelper implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public TimeLapseHelper(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                HomeActivity homeActivity = ((ActivityHolder) target).activity;
                LoadingDialog dialog = homeActivity.x;
                if (dialog != null) {
                    dialog.setProgress(0);
                    dialog.dismiss();
                }
                ToastUtils.makeText(homeActivity, homeActivity.getString(R.string.ai_exception));
                ToastUtils.show();
                return;
            default:
                return;
        }
    }
}
