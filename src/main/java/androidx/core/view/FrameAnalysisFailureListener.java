package androidx.core.view;

import ai.features.ResultCallback;
import app.tasks.OnFailureListener;
import app.util3.Logger2;

/**
 * Failure listener of an asynchronous frame analysis: the failure goes to the callback as a failed
 * analysis (20101).
 */
public final class FrameAnalysisFailureListener implements OnFailureListener {
    public final ResultCallback callback;

    public FrameAnalysisFailureListener(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        Logger2.error("analyse failed: " + exception.getMessage());
        callback.onError(20101, exception.getMessage());
    }
}
