package app.video;

/**
 * A piece of work done in steps: each step asks its callback to go on until it is stopped.
 */
public class Buffer2 {
    public interface Callback {
        void onContinue(Buffer2 buffer);
    }

    public final Callback callback;
    public volatile boolean stopped;

    public Buffer2(Callback callback) {
        this.callback = callback;
    }
}
