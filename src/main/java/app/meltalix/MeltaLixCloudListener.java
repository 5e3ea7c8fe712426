/*
 * Relays AI cloud task reports to the AiFunFragment's UI thread while fragment.z() holds. Progress
 * uses CloudProgressRunnable with 1, errors use CloudErrorTask, and success uses a u_2 runnable
 * with 5. Success and error both set fragment.J first, which keeps FaceSmileTimerTask from acting
 * afterwards. Progress leaves J untouched.
 */
package app.meltalix;

import android.app.Activity;

import androidx.core.view.u_2;

import app.util3.Logger2;

import app.ui.callbacks.CloudProgressRunnable;

import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;

import aicallback.AiCallback;

public final class MeltaLixCloudListener implements AiCallback {

    public final AiFunFragment fragment;

    public MeltaLixCloudListener(AiFunFragment meltaLixFragment) {
        fragment = meltaLixFragment;
    }

    @Override
    public final void onProgress(int progress) {
        androidx.collection.b_2.f("onAICloudProgress==", progress);
        int v = AiFunFragment.M;
        AiFunFragment meltaLixFragment = fragment;
        // Progress does not touch J, so the timer may still fire during progress updates.
        if (!meltaLixFragment.z()) {
            return;
        }

        Activity activity = meltaLixFragment.r;

        CloudProgressRunnable onProgress = new CloudProgressRunnable(this, progress, 1);
        activity.runOnUiThread(onProgress);
    }

    @Override
    public final void onError(int code, String message) {
        AiFunFragment meltaLixFragment = fragment;
        // J is set before the z() check, so an error dropped here still stops a pending
        // FaceSmileTimerTask.
        meltaLixFragment.J = true;
        Logger2.e("onAICloudError==" + message);

        if (!meltaLixFragment.z()) {
            return;
        }

        Activity activity = meltaLixFragment.r;
        CloudErrorTask onError = new CloudErrorTask(this, code);
        activity.runOnUiThread(onError);
    }

    @Override
    public final void onSuccess() {
        AiFunFragment meltaLixFragment = fragment;
        // As in onError, J is set even when z() is false and nothing is posted.
        meltaLixFragment.J = true;
        if (!meltaLixFragment.z()) {
            return;
        }

        Activity activity = meltaLixFragment.r;
        Runnable onOk = new u_2(this, 5);
        activity.runOnUiThread(onOk);
    }
}
