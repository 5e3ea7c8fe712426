package codec;

import android.media.MediaCodec;

/**
 * A MediaCodec run in asynchronous mode. Each flush is counted in pendingFlushCount and ended later
 * on the codec's thread (androidx.media3.exoplayer.offline.d kind 1): the last one to end clears the
 * callback's queues and starts the codec again, unless the handler is shut down (state 3). A failure
 * there is kept in pendingException for the caller's next call.
 */
public class AsyncCodecHandler {
    /** The codec's buffer queues, filled by its callbacks. */
    public interface Callback {
        void flush();
    }

    public final Object lock = new Object();
    public final MediaCodec codec;
    public final Callback callback;
    public int state;
    public long pendingFlushCount;
    public IllegalStateException pendingException;

    public AsyncCodecHandler(MediaCodec codec, Callback callback) {
        this.codec = codec;
        this.callback = callback;
    }
}
