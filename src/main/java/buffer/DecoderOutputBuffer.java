package buffer;

/**
 * Output buffers return themselves to their owner on release.
 */
public final class DecoderOutputBuffer {
    public interface Owner<S> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
