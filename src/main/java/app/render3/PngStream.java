/*
 * Serves a stream built in three parts: a fixed prefix buffer that begins with PNG_SIGNATURE, then
 * the bytes of each added BinaryBufferReader in the order added, then the fixed IEND_CHUNK
 * trailer. addChunk sets the total length, and with no chunk added the stream is empty.
 * read(byte[], int, int) walks the parts in order, and the one-byte read always throws.
 */
package app.render3;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;

public final class PngStream
        extends InputStream {

    public static final byte[] PNG_SIGNATURE =
            new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10};

    public static final int PNG_SIGNATURE_LENGTH = PNG_SIGNATURE.length;

    public static final byte[] IEND_CHUNK =
            new byte[]{
                    0, 0, 0, 0, 73, 69, 78, 68, (byte) 174, 66, 96, (byte) 130};

    public static final int IEND_CHUNK_LENGTH = IEND_CHUNK.length;

    /**
     * 16 is the 8 signature bytes plus 8. CHUNK_DATA_OFFSET is 20, and IEND_CRC_OFFSET is 8 + 4 +
     * 4 + 13 = 29, the last four bytes of the 33-byte prefix buffer.
     */
    public static final int CHUNK_HEADER_OFFSET = PNG_SIGNATURE_LENGTH + 8;

    public static final int CHUNK_DATA_OFFSET = CHUNK_HEADER_OFFSET + 4;

    public static final int IEND_CRC_OFFSET = PNG_SIGNATURE_LENGTH + 4 + 4 + 13;

    public final ArrayList<BinaryBufferReader> chunks;

    public final CRC32 crc;

    public byte[] buffer;

    public int bufferLimit;

    public int readPosition;

    public int dataEnd;

    public int totalLength;

    public int chunkIndex;

    public Chunk firstChunk;

    /**
     * Writes value big-endian: 0x01020304 at offset 29 fills bytes 29 to 32 with 1, 2, 3 and 4.
     */
    public static void writeInt(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) ((value >> 24) & 0xFF);
        buffer[offset + 1] = (byte) ((value >> 16) & 0xFF);
        buffer[offset + 2] = (byte) ((value >> 8) & 0xFF);
        buffer[offset + 3] = (byte) (value & 0xFF);
    }

    public PngStream() {
        // 8 signature bytes plus 25 more, 33 in all; the bytes after the signature stay zero until
        // written.
        buffer = new byte[PNG_SIGNATURE_LENGTH + 25];
        bufferLimit = buffer.length;
        readPosition = 0;
        totalLength = 0;
        crc = new CRC32();
        chunks = new ArrayList<>(3);
        System.arraycopy(PNG_SIGNATURE, 0, buffer, 0, PNG_SIGNATURE_LENGTH);
    }

    public final void addChunk(BinaryBufferReader chunk) {
        chunks.add(chunk);
        // Totals are recomputed over all chunks: with the 33-byte prefix and one chunk of 100
        // bytes, dataEnd is 133 and totalLength is 145.
        dataEnd = bufferLimit;
        for (BinaryBufferReader c : chunks) {
            dataEnd += c.getTotalSize();
        }
        totalLength = dataEnd + IEND_CHUNK_LENGTH;
    }

    @Override
    public final int read() {
        throw new UnsupportedOperationException("not support read by byte because of low performance");
    }

    @Override
    public final int read(byte[] dst, int off, int len) {
        int available = totalLength - readPosition;
        // The end of the stream reads as -1, as InputStream readers expect.
        if (available <= 0) {
            return -1;
        }
        int toRead = Math.min(available, len);
        int remaining = toRead;
        while (remaining > 0) {
            int currentRead;
            if (readPosition < bufferLimit) {
                currentRead = Math.min(bufferLimit - readPosition, remaining);
                // off + toRead - remaining is the number of bytes this call has already written.
                System.arraycopy(buffer, readPosition, dst, off + toRead - remaining,
                        currentRead);
            } else if (readPosition >= dataEnd) {
                currentRead = Math.min(totalLength - readPosition, remaining);
                System.arraycopy(IEND_CHUNK, readPosition - dataEnd,
                        dst, off + toRead - remaining, currentRead);
            } else {
                currentRead = Math.min(dataEnd - readPosition, remaining);
                // The current chunk is asked for everything up to dataEnd. A short read marks it
                // finished and moves on to the next chunk, so each reader must deliver exactly
                // getTotalSize bytes before it comes up short.
                int actualRead = chunks.get(chunkIndex)
                        .readBytesInto(dst, off + toRead - remaining, currentRead);
                if (actualRead < currentRead) {
                    chunkIndex += 1;
                    currentRead = actualRead;
                }
            }
            remaining -= currentRead;
            readPosition += currentRead;
        }
        // A request for 40 bytes at position 0 takes the 33 prefix bytes and then 7 from the first
        // chunk, and returns 40.
        return toRead;
    }

    public static final class Chunk {

        public final int index;

        public int start, end;

        public Chunk previous, next;
        public Chunk(int index) {
            this.index = index;
        }
    }
}
