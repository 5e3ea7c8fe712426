// Stand-in for the video-editor SDK's thread pools (com.huawei.hms.videoeditor.sdk.thread.e):
// b_2.a (the shared instance) .a(runnable, name) runs a named task, .b(runnable) a pooled one, both
// off the caller's thread.
package com.huawei.hms.videoeditor.sdk.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e {
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void a(Runnable runnable, String name) {
        pool.execute(() -> {
            Thread.currentThread().setName(name);
            runnable.run();
        });
    }

    public void b(Runnable runnable) {
        pool.execute(runnable);
    }

    public static final class b_2 {
        public static final e a = new e();
    }
}
