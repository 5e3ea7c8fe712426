/*
 * Holds a task outcome (completed flag, result or exception) and a list of completion listeners,
 * all read and written under lock. Listeners added before completion are queued and run by
 * notifyCompletion; a listener added after completed is true runs at once on the caller's thread.
 * The success and failure helpers wrap user callbacks in dispatchers that post to the main-thread
 * executor. completed must be true before notifyCompletion, since that call sets listeners to null
 * and a later addListener would add to it.
 */
package app.task2;

import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.TaskExecutor;

import java.util.ArrayList;

public final class CompletableTask<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public TResult result;
    public Exception exception;
    public ArrayList<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    /**
     * 增加监听器
     * addListener
     *
     * @param listener listener
     */
    public final void addListener(OnCompleteListener<TResult> listener) {
        boolean isAlreadyCompleted;
        synchronized (lock) {
            // 是否完成状态
            isAlreadyCompleted = completed;
            if (!isAlreadyCompleted) {
                listeners.add(listener);
            }
        }
        // 已完成状态，调用监听器
        if (isAlreadyCompleted) {
            // Runs outside lock, on the thread that added the listener.
            listener.onComplete(this);
        }
    }


    public final CompletableTask<TResult> addOnFailureListener(OnFailureListener<TResult> listener) {
        // Both helpers return this so calls can be chained.
        TaskExecutors.MainThreadExecutor executor = TaskExecutor.INSTANCE.mainExecutor;
        ErrorDispatcher<TResult> errorDispatcher = new ErrorDispatcher<>(executor, listener);
        addListener(errorDispatcher);
        return this;
    }

    public final CompletableTask<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        TaskExecutors.MainThreadExecutor executor = TaskExecutor.INSTANCE.mainExecutor;
        SuccessDispatcher<TResult> successDispatcher = new SuccessDispatcher<>(executor, listener);
        addListener(successDispatcher);
        return this;
    }


    /**
     * 通知完成
     */
    public final void notifyCompletion() {
        synchronized (lock) {
            for (OnCompleteListener<TResult> listener : listeners) {
                try {
                    // Listeners run while lock is held; the dispatchers take the same lock again
                    // on this thread, which Java monitors allow.
                    listener.onComplete(this);
                } catch (RuntimeException e1) {
                    // A throwing listener ends the loop, so later listeners are not called and the
                    // list is not cleared.
                    throw e1;
                } catch (Exception e1) {
                    throw new RuntimeException(e1);
                }
            }
            // Marks the list as consumed; later listeners take the immediate path in addListener
            // only because completed is true.
            listeners = null;
        }
    }
}
