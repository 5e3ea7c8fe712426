package app.tasks;

/**
 * Callback that receives the result of a successful task.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult task);
}
