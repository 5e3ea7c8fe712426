/*
 * Success listener that unboxes the task result as a Long and passes it to the wrapped progress
 * listener; a non-Long result fails the cast.
 */
package app.videoselect;

import app.tasks.OnSuccessListener;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final FaceAnalyzerManager.ProgressListener callback;

    public SuccessCallbackAdapter(FaceAnalyzerManager.ProgressListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onSuccess(Object item) {
        Long time = (Long) item;
        this.callback.onProgress(time);
    }
}
