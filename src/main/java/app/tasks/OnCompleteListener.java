package app.tasks;

import app.task2.CompletableTask;

/**
 * Told by a CompletableTask once it completes; the success and failure dispatchers implement it.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(CompletableTask<TResult> task);
}
