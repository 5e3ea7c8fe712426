package aicallback;

/**
 * What an AI task tells the screen that started it: progress, success and an error with its code.
 */
public interface AiCallback {
    void onProgress(int progress);

    void onSuccess();

    void onError(int code, String message);
}
