package androidx.compose.ui.graphics.colorspace;

import buffer.DecoderOutputBuffer;
import decoder.SimpleDecoder;

/**
 * Output-buffer owner of a SimpleDecoder: a released buffer goes back to that decoder's pool.
 */
public final class OutputBufferOwner implements DecoderOutputBuffer.Owner<SimpleDecoder.OutputBuffer> {
    public final SimpleDecoder decoder;

    public OutputBufferOwner(SimpleDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void releaseOutputBuffer(SimpleDecoder.OutputBuffer outputBuffer) {
        decoder.releaseOutputBuffer(outputBuffer);
    }
}
