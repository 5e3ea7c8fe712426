/*
 * Producer side of a CompletableTask: it creates the task and completes it once, under the task's
 * lock, with either a result or an exception. Whichever of setResult or setException runs first
 * wins. Completion wakes threads waiting on the lock, then calls notifyCompletion while still
 * holding it.
 */
package app.tasks;

import app.task2.CompletableTask;

public final class TaskCompletionSource<TResult> {

    public final CompletableTask<TResult> task;

    public TaskCompletionSource() {
        task = new CompletableTask<>();
    }

    public void setResult(TResult result) {
        CompletableTask<TResult> task = this.task;
        synchronized (task.lock) {
            // Only the first completion counts.
            if (!task.completed) {
                task.completed = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyCompletion();
            }
        }
    }

    public final void setException(Exception exception) {
        CompletableTask<TResult> task = this.task;
        synchronized (task.lock) {
            // Same first-wins guard as setResult, so a result set after an exception is ignored.
            if (!task.completed) {
                task.completed = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyCompletion();
            }
        }
    }
}
