/*
 * Adapts a Callable to Runnable so it can run on an executor, passing its return value to
 * setResult and any thrown Exception to setException of the given TaskCompletionSource.
 */
package app.task2;

import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final TaskCompletionSource completionSource;
    public final Callable callable;

    public CallableRunnable(TaskCompletionSource completionSource, Callable callable) {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        TaskCompletionSource tcs = completionSource;
        try {
            tcs.setResult(callable.call());
        } catch (Exception e1) {
            tcs.setException(e1);
        }
    }
}
