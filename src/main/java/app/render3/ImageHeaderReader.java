package app.render3;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageHeaderReader extends ImageHeaderBase {

    public InputStream input;

    public int width;

    public int height;

    public int flags;

    public int depth;

    public int xOffset;

    public int frameDelay;

    public byte transparentIndex;

    public byte disposalMethod;

    @Override
    public final void parseHeader(BinaryBufferReader buffer) {
        // The first int is skipped. These reads must stay in layout order, because each one
        // advances the shared buffer.
        buffer.readInt();
        width = buffer.readInt();
        height = buffer.readInt();
        flags = buffer.readInt();
        depth = buffer.readInt();

        ByteBuffer nativeBuffer = buffer.buffer;
        xOffset = nativeBuffer.getShort();
        frameDelay = nativeBuffer.getShort();
        // A delay of 0 is replaced by 100, so a frame always has a nonzero duration.
        if (frameDelay == 0) {
            frameDelay = 100;
        }
        transparentIndex = buffer.readByte();
        disposalMethod = buffer.readByte();
    }
}
