package ai.detect;

/**
 * Interface for handling progress events during AI operations.
 */
public interface ProgressCallback {
    /**
     * Called when the progress of an operation changes.
     *
     * @param newProgress The updated progress percentage.
     */
    void onProgress(int newProgress);

    /**
     * Called when the operation is complete.
     */
    void onComplete();

    /**
     * Called when an error occurs during the operation.
     *
     * @param errorCode    A unique code representing the error.
     * @param errorMessage A human-readable description of the error.
     */
    void onError(int errorCode, String errorMessage);

    /**
     * Called to provide informational messages during the operation.
     *
     * @param infoMessage The informational message.
     */
    void onMessage(String infoMessage);

    /**
     * Called to provide warning messages during the operation.
     *
     * @param warningMessage The warning message.
     */
    void onWarning(String warningMessage);
}
