/*
 * Completion listener that hands a task's result to an OnSuccessListener on the given executor.
 * onComplete reads the outcome under the task's lock and posts work only when the task completed
 * with no exception; the posted runnable reads the result again under that lock and calls
 * onSuccess outside it but inside the dispatcher's own lock.
 */
package app.task2;

import app.tasks.OnCompleteListener;
import app.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public final OnSuccessListener<TResult> listener;
    public final Executor executor;

    public SuccessDispatcher(TaskExecutors.MainThreadExecutor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(CompletableTask task) {
        // Unchecked cast from the raw parameter type so result can be read as TResult.
        CompletableTask<TResult> completableTask = (CompletableTask<TResult>) task;
        boolean successful;
        synchronized (completableTask.lock) {
            successful = completableTask.completed && completableTask.exception == null;
        }
        // Failed or incomplete tasks post nothing, so onSuccess is never called for them.
        if (successful) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            TResult result;
                            synchronized (completableTask.lock) {
                                // The exception is checked again when the runnable runs; if one is
                                // present it is thrown on the executor thread wrapped in a
                                // RuntimeException and onSuccess is not called.
                                if (completableTask.exception != null) {
                                    throw new RuntimeException(completableTask.exception);
                                }
                                result = completableTask.result;
                            }
                            // A null result is passed through unchanged.
                            listener.onSuccess(result);
                        }
                    }
                }
            });
        }
    }
}
