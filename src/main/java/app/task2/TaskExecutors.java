package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The task executors: the background pool's sizes and the executor that runs task listeners on
 * the main thread.
 */
public final class TaskExecutors {
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public static final TaskExecutors DEFAULT = new TaskExecutors();

    public final MainThreadExecutor scheduler = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
