package request;

/**
 * Runs a request's session once everything it waits for is ready
 * (androidx.media3.exoplayer.offline.d kind 2): unless the processor was made invalid meanwhile, the
 * session runs under the result's lock and a session that ran completes the result; a failure
 * fails it.
 */
public abstract class RequestProcessor<T> {
    /** The outcome: done, with the failure when there was one. */
    public static final class Result {
        public boolean done;
        public Throwable error;

        public void complete() {
            done = true;
        }

        public void fail(Throwable throwable) {
            error = throwable;
            done = true;
        }
    }

    public volatile boolean invalid;
    public final T request;
    public final Result result = new Result();

    protected RequestProcessor(T request) {
        this.request = request;
    }

    /** Runs the request's session; true when it ran. */
    public abstract boolean executeSession(T request);
}
