package app.tasks;

import com.google.common.primitives.b_2;

/**
 * Told by a CompletableTask once it completes; the success and failure dispatchers implement it.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(b_2 task);
}
