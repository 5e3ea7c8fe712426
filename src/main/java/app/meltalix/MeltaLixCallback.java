package app.meltalix;

import android.app.Activity;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import app.ui.callbacks.CloudProgressRunnable;

import app.util3.Logger2;

import aicallback.AiCallback;

import ui.callback.UiRunnable;

/**
 * Unlike MeltaLixCloudListener, this callback never sets fragment.J, so a pending FaceSmileTimerTask
 * can still act after the task reports success or error.
 */
public final class MeltaLixCallback implements AiCallback {
    public final AiFunFragment fragment;

    public MeltaLixCallback(AiFunFragment meltaLixFragment) {
        fragment = meltaLixFragment;
    }

    @Override
    public final void onProgress(int progress) {
        androidx.collection.b_2.f("onAICloudProgress==", progress);

        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;

        // Events that arrive while z() is false are dropped, not queued.
        if (!fragment.z()) {
            return;
        }

        Activity activity = fragment.r;
        CloudProgressRunnable onProgress = new CloudProgressRunnable(this, progress, 2);
        activity.runOnUiThread(onProgress);
    }

    @Override
    public final void onError(int code, String message) {
        Logger2.e("onAICloudError==" + message);
        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;

        if (!fragment.z()) {
            return;
        }

        // The error code goes with CloudProgressRunnable to the UI thread; the message is only
        // logged.
        Activity activity = fragment.r;
        CloudProgressRunnable onError = new CloudProgressRunnable(this, code, 3);
        activity.runOnUiThread(onError);
    }

    @Override
    public final void onSuccess() {
        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;

        if (!fragment.z()) {
            return;
        }

        Activity activity = fragment.r;
        UiRunnable onOk = new UiRunnable(this, 3);
        activity.runOnUiThread(onOk);
    }
}
