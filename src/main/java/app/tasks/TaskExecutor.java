/*
 * Process-wide singleton that holds a shared background thread pool and the main-thread executor
 * taken from TaskExecutors.DEFAULT.
 */
package app.tasks;

import app.task2.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * Runs each command right away on the calling thread.
     */
    public final static class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    }


    /**
     * With an unbounded LinkedBlockingQueue, the pool queues tasks instead of growing past its
     * core size, so MAX_POOL_SIZE is not reached.
     */
    public final ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(TaskExecutors.CORE_POOL_SIZE, TaskExecutors.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());

    {
        // Lets even core threads exit after one idle second.
        backgroundExecutor.allowCoreThreadTimeOut(true);
    }

    public final TaskExecutors.MainThreadExecutor mainExecutor;

    {
        new DirectExecutor();
        mainExecutor = TaskExecutors.DEFAULT.scheduler;
    }
}
