/*
 * Reads a frame header from a BinaryBufferReader: a skipped leading int, then frame width, height
 * and x/y offsets, a delay numerator and denominator as shorts, and finally dispose and blend
 * bytes. A zero denominator becomes 100, so a numerator of 1 means 1/100.
 */
package app.render3;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageHeaderReader extends ImageHeaderBase {

    public InputStream input;

    public int width;

    public int height;

    public int offsetX;

    public int offsetY;

    public int delayNum;

    public int delayDen;

    public byte disposeOp;

    public byte blendOp;

    @Override
    public final void parseHeader(BinaryBufferReader buffer) {
        buffer.readInt();
        width = buffer.readInt();
        height = buffer.readInt();
        offsetX = buffer.readInt();
        offsetY = buffer.readInt();

        ByteBuffer nativeBuffer = buffer.buffer;
        delayNum = nativeBuffer.getShort();
        delayDen = nativeBuffer.getShort();
        if (delayDen == 0) {
            delayDen = 100;
        }
        disposeOp = buffer.readByte();
        blendOp = buffer.readByte();
    }
}
