/*
 * Relays progress, error and success reports from an AI cloud task to the AiFunFragment's activity
 * UI thread, each only while fragment.z() is true. Progress goes through ProgressRunnable, errors
 * through ErrorDismissTask, and success through an a_2 runnable with 4. It never sets fragment.J,
 * so a pending FaceSmileTimerTask can still act.
 */
package app.meltalix;

import app.editor.listeners.ProgressRunnable;

import app.util3.Logger2;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import aicallback.AiCallback;

public final class MeltaLixCloudCallback implements AiCallback {
    public final AiFunFragment fragment;

    public MeltaLixCloudCallback(AiFunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(int progress) {
        androidx.collection.b_2.f("onAICloudProgress==", progress);
        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;

        // Reports arriving while z() is false are dropped, not queued for later.
        if (!fragment.z()) {
            return;
        }
        fragment.r.runOnUiThread(new ProgressRunnable(this, progress, 1));
    }

    @Override
    public final void onError(int code, String message) {
        // The message is only logged. Only the code reaches the UI thread.
        Logger2.e("onAICloudError==" + message);
        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;
        if (!fragment.z()) {
            return;
        }
        fragment.r.runOnUiThread(new ErrorDismissTask(this, code));
    }

    @Override
    public final void onSuccess() {
        int v = AiFunFragment.M;
        AiFunFragment fragment = this.fragment;
        if (!fragment.z()) {
            return;
        }

        Runnable task = new androidx.core.app.a_2(this, 4);
        fragment.r.runOnUiThread(task);
    }
}
