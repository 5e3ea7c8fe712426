/*
 * Completion listener that hands a task's failure to an OnFailureListener on the given executor.
 * onComplete reads the outcome under the task's lock and posts work only when the task did not
 * succeed; the posted runnable reads the exception again under that lock and passes it on.
 */
package app.task2;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class ErrorDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public final OnFailureListener<TResult> listener;
    public final Executor executor;

    public ErrorDispatcher(TaskExecutors.MainThreadExecutor executor, OnFailureListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(CompletableTask completableTask) {
        boolean successful;
        synchronized (completableTask.lock) {
            // A task that is not yet completed also counts as failure; with completed false and
            // exception null, onFailure receives null.
            successful = completableTask.completed && completableTask.exception == null;
        }
        if (!successful) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The dispatcher's own lock makes deliveries from this dispatcher run one at a
                    // time.
                    synchronized (lock) {
                        if (listener != null) {
                            Exception exception;
                            synchronized (completableTask.lock) {
                                exception = completableTask.exception;
                            }
                            listener.onFailure(exception);
                        }
                    }
                }
            });
        }
    }
}
