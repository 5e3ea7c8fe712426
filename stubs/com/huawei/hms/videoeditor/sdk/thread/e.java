// Stand-in for the video-editing SDK's thread pool (not served by any registry).
package com.huawei.hms.videoeditor.sdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared executor, b_2.a: a(task, name) runs a task on a thread of its own with that
 * name, b(task) on a pooled thread.
 */
public final class e {
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void a(Runnable task, String name) {
        new Thread(task, name).start();
    }

    public void b(Runnable task) {
        pool.execute(task);
    }

    public static final class b_2 {
        public static final e a = new e();
    }
}
