package app.tasks;

/**
 * Callback that receives the exception of a failed task.
 */
public interface OnFailureListener<TResult> {
    void onFailure(Exception exception);
}
