/*
 * Failure listener that turns any task failure into a progress value of 0 on the wrapped listener,
 * dropping the exception itself.
 */
package app.videoselect;

import app.tasks.OnFailureListener;

public final class ErrorCallbackAdapter implements OnFailureListener {
    public final FaceAnalyzerManager.ProgressListener callback;

    public ErrorCallbackAdapter(FaceAnalyzerManager.ProgressListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onFailure(Exception error) {
        this.callback.onProgress(0L);
    }
}
