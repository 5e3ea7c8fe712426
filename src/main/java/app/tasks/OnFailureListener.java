package app.tasks;

import com.google.common.primitives.b_2;

public interface OnFailureListener<TResult> {
    /**
     * Receives the failed task itself, not its exception; TResult is not used here.
     */
    void onFailure(b_2 task);
}
