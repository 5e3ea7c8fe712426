package app.cloud;

/**
 * What a cloud AI task (ai.imageedit.QueryTask) tells its caller: the upload began, progress (1 to
 * 10 while uploading, up to 100 while the service works), the local path of the result file, an
 * error code with its message, and a finished cancel.
 */
public interface ResponseHolder {
    void onStart();

    void onProgress(int progress);

    void onResult(String result);

    void onError(int code, String message);

    void onCancel();
}
