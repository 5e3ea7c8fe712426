package ai.detect;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous task executor
 */
public final class TaskExecutor<T> {
    /**
     * Send a task to the thread pool for execution.
     */
    public static void execute(Runnable task) { //NOSONAR
        if (executor != null) { //NOSONAR
            executor.execute(task);
        }
    }

    /**
     * Thread pool for asynchronous tasks
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(20, Integer.MAX_VALUE,
            10, TimeUnit.SECONDS, new LinkedBlockingDeque<>());

    /**
     * Singleton instance
     */
    public static final class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
