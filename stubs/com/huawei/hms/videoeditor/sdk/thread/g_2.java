// Stands in for the video-editor SDK's shared worker pool (com.huawei.hms.videoeditor.sdk.thread, obfuscated name g):
// a() is the pool, c(r) runs r on it.
package com.huawei.hms.videoeditor.sdk.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class g_2 {
    private static final ThreadPoolExecutor POOL =
        new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static ThreadPoolExecutor a() {
        return POOL;
    }

    public static void c(Runnable runnable) {
        POOL.execute(runnable);
    }
}
