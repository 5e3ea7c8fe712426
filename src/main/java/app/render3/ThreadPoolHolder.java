package app.render3;

/**
 * Holds the shared thread pool instance.
 */
public final class ThreadPoolHolder {

    public static final ThreadPool instance;

    static {
        Runtime.getRuntime().availableProcessors();
        // Built once during class initialisation and shared by every caller.
        instance = new ThreadPool();
    }

}
