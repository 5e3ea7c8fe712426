package app.render3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool for render-side background work, one thread per processor. */
public final class ThreadPool {
    public final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
}
