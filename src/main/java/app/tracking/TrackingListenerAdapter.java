package app.tracking;

import aicallback.AiCallback;

/**
 * Hands a person detection's progress, success and error on to the task that started it.
 */
public final class TrackingListenerAdapter implements AiCallback {
    public final AiCallback listener;

    public TrackingListenerAdapter(AiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }
}
