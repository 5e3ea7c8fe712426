/*
 * Streams one chunk from the underlying mapped buffer while editing it on the fly, so callers see
 * a chunk four bytes shorter than the source. The constructor fixes absolute offsets for each
 * region from width2 and height2. readBytesInto walks those regions in order: length field,
 * type bytes, dropped bytes, payload and trailer. The CRC is accumulated as bytes pass through, so
 * reads must run sequentially from the chunk start for the emitted trailer to match the emitted
 * bytes.
 */
package app.render3;

import java.nio.MappedByteBuffer;
import java.util.zip.CRC32;

/**
 * View over a {@link BinaryBufferReader} chunk that rewrites it while it is
 * read: the leading 4-byte length field is replaced by {@code size - 4},
 * the first two type bytes become {@code 'I'} and {@code 'D'}, the 4 bytes
 * that follow the type are dropped, and the trailing CRC is replaced by one
 * recomputed over the emitted type and data bytes.
 */
public final class CrcVerifyingReader extends BinaryBufferReader {
    /**
     * Fed only with bytes after the length field, and after the type rewrite, so the recomputed
     * value covers 'I','D' rather than the source type bytes.
     */
    public final CRC32 crc = new CRC32();
    // Cleared once the recomputed CRC has been written into crcBytes.
    public boolean checkCrc = true;
    // Recomputed CRC, emitted in place of the stored trailer.
    public final byte[] crcBytes = new byte[4];
    // Replacement length field, size - 4.
    public final byte[] expectedCrc = new byte[4];

    /**
     * Absolute buffer positions: with width2 100 and height2 120, the length field is
     * 100–103, the rewritten type bytes are 104–105, the dropped range is 108–111, the payload is
     * 112–115 and the trailer is 116–119.
     */
    public final int nameEnd;
    public final int extraEnd;
    public final int dataStart;
    public final int dataEnd;
    public final int trailerStart;

    public CrcVerifyingReader(BinaryBufferReader source) {
        super(source);
        int ts = width2;
        nameEnd = ts + 4;
        extraEnd = ts + 6;
        dataStart = ts + 8;
        dataEnd = ts + 12;
        trailerStart = height2 - 4;
        PngStream.writeInt(size - 4, expectedCrc, 0);
    }

    @Override
    public final int readBytesInto(byte[] buf, int off, int len) {
        MappedByteBuffer src = buffer;
        int position = src.position();
        int available = height2 - position;
        int dataEnd = this.dataEnd;
        // The bytes in [dataStart, dataEnd) are not part of the output.
        if (position < dataEnd) {
            // Only the unread part of the dropped range is subtracted, at most 4: from position
            // 100 it is 4, from position 110 only 2.
            int dropped = dataEnd - position;
            available -= dropped > 4 ? 4 : dropped;
        }
        if (available <= 0) return 0;
        if (available > len) available = len;
        int end = off + available;
        int remaining = available;
        // Output is written at end - remaining, so each pass appends directly after the previous
        // one; every pass stops at the next region boundary.
        while (remaining > 0) {
            CRC32 crc = this.crc;
            int trailerStart = this.trailerStart;
            int toRead;
            if (position < trailerStart) {
                int start;
                if (position >= dataEnd) {
                    // Payload: copied through and folded into the CRC.
                    toRead = trailerStart - position;
                    if (remaining < toRead) toRead = remaining;
                    start = end - remaining;
                    src.get(buf, start, toRead);
                    if (checkCrc) crc.update(buf, start, toRead);
                } else {
                    int dataStart = this.dataStart;
                    if (position >= dataStart) {
                        // Dropped bytes: skipped without counting towards the output.
                        toRead = dataEnd - position;
                        if (remaining < toRead) toRead = remaining;
                        // Adding toRead here cancels the subtraction at the loop end, so skipped
                        // bytes advance position without using output space or the caller's len.
                        remaining += toRead;
                        skip(toRead);
                    } else {
                        toRead = dataStart - position;
                        if (remaining < toRead) toRead = remaining;
                        start = end - remaining;
                        src.get(buf, start, toRead);
                        int extraEnd = this.extraEnd;
                        if (position < extraEnd) {
                            // The first two type bytes are rewritten to 'I', 'D'.
                            int typeOffset = extraEnd - position - 2;
                            int typeCount = toRead - typeOffset;
                            // A count of 1 means the read stops after the first type byte, so only
                            // 'I' is written.
                            if (typeOffset < 0) {
                                // Resuming after the first type byte: only 'D' is still owed.
                                buf[start] = 'D';
                            } else if (typeCount >= 2) {
                                if (toRead > 1) buf[start + typeOffset] = 'I';
                                buf[start + typeOffset + 1] = 'D';
                            } else if (typeCount == 1) {
                                buf[start + typeOffset] = 'I';
                            }
                        }
                        int nameEnd = this.nameEnd;
                        if (position < nameEnd) {
                            // Length field is replaced; the CRC covers only the bytes after it.
                            int lengthRest = nameEnd - position;
                            int crcCount = toRead - lengthRest;
                            if (checkCrc && crcCount > 0) crc.update(buf, start + lengthRest, crcCount);
                            // lengthRest bytes of the length field are still owed; copying from
                            // index 4 - lengthRest lets a read resuming at position 102 receive
                            // the last two replacement bytes.
                            int copyCount = lengthRest < toRead ? lengthRest : toRead;
                            if (copyCount > 0) System.arraycopy(expectedCrc, 4 - lengthRest, buf, start, copyCount);
                        } else if (checkCrc) {
                            crc.update(buf, start, toRead);
                        }
                    }
                }
            } else {
                // CRC trailer: emit the recomputed CRC instead of the stored one.
                toRead = height2 - position;
                toRead = remaining < toRead ? remaining : toRead;
                if (checkCrc) {
                    // The CRC is frozen on the first trailer access and checkCrc is cleared, so a
                    // trailer split across reads emits consistent bytes.
                    PngStream.writeInt((int) crc.getValue(), crcBytes, 0);
                    checkCrc = false;
                }
                // 4 - (height2 - position) is the offset into the trailer: 0 at trailerStart, 2
                // when two trailer bytes were already emitted.
                System.arraycopy(crcBytes, 4 - (height2 - position), buf, end - remaining, toRead);
                skip(toRead);
            }
            remaining -= toRead;
            position += toRead;
        }
        // The count excludes dropped bytes, matching what was actually written into buf.
        return available;
    }

    @Override
    public final int getTotalSize() {
        return size + 8;
    }
}
