/*
 * Turns the end of a processing task into UI work on the activity: success posts a runnable
 * carrying the result code, failure posts a DispatchRunnable, and progress is ignored.
 */
package app.editor.listeners;

import app.ai.process.ProgressCallback;
import app.tasks.DispatchRunnable;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

public final class ShowResultCallback implements ProgressCallback {
    public final VideoClipsActivity activity;
    public final Integer resultCode;

    public ShowResultCallback(VideoClipsActivity activity, Integer resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess() {
        // When z() is false the result is dropped and nothing is posted; the same check guards
        // onError.
        if (!activity.z()) {
            return;
        }
        activity.runOnUiThread(new androidx.media3.exoplayer.drm.MultiTaskRunnable(2, this, resultCode));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (!activity.z()) {
            return;
        }
        activity.runOnUiThread(new DispatchRunnable(this, 3));
    }
}
