/*
 * Walks a memory-mapped buffer of chunks, each laid out as a 4-byte size, a 4-byte type, size
 * payload bytes and a trailing 4-byte int, so one chunk spans size + 12 bytes. seek fixes the
 * chunk start in width2, parseHeader records where the chunk ends in height2, and rewindAndParse
 * chains the two to step forward.
 */
package app.render3;

import java.nio.Buffer;
import java.nio.MappedByteBuffer;

public class BinaryBufferReader extends CopyableBase {
    public final MappedByteBuffer buffer;
    public int mark = -1;

    /**
     * Restores the caller's position in finally, so the cursor is unchanged even when record.read
     * throws.
     */
    public final void parseChunk(final BinaryRecord record) {
        Buffer buffer = this.buffer;
        int _width2 = buffer.position();
        buffer.position(this.width2);
        try {
            record.size = readInt();
            record.type = readInt();
            record.read(this);
            readInt();
        } finally {
            buffer.position(_width2);
        }
    }

    public final byte[] readBytes() {
        int totalSize = getTotalSize();
        byte[] dest = new byte[totalSize];
        Buffer buffer = this.buffer;
        // The whole chunk, header and trailer included, is copied from its start at width2, and
        // the prior position is then put back.
        this.mark = buffer.position();
        buffer.position(this.width2);
        readBytesInto(dest, 0, totalSize);
        int mark = this.mark;
        if (mark >= 0) {
            buffer.position(mark);
            this.mark = -1;
        }
        return dest;
    }

    public BinaryBufferReader(MappedByteBuffer buffer) {
        this.buffer = buffer;
    }

    public BinaryBufferReader(BinaryBufferReader reader) {
        super(reader);
        this.buffer = reader.buffer;
        this.mark = reader.mark;
    }

    public final int parseHeader() {
        this.size = readInt();
        this.type = readInt();
        skip(this.size);
        readInt();
        // Example: a chunk at offset 100 with size 20 ends at 132, which is the next chunk's
        // start; the type value 1229278788 yields -1 instead.
        int n = this.type == 1229278788 ? -1 : this.width2 + this.size + 12;
        this.height2 = n;
        return n;
    }

    public int readBytesInto(byte[] buf, int offset, int len) {
        // Copies stop at height2; right after seek, height2 equals the start, so nothing is copied
        // and readBytes returns a zero-filled array.
        int remaining = this.height2 - this.buffer.position();
        MappedByteBuffer buffer = this.buffer;
        if (remaining <= 0) {
            return 0;
        }
        int length = Math.min(remaining, len);
        buffer.get(buf, offset, length);
        return length;
    }

    public final void skip(int size) {
        this.buffer.position(this.buffer.position() + size);
    }

    public final int readInt() {
        return this.buffer.getInt();
    }

    public final byte readByte() {
        return this.buffer.get();
    }

    public final void seek(int offset) {
        this.width2 = offset;
        this.height2 = offset;
        this.buffer.position(offset);
        this.mark = -1;
    }

    public int getTotalSize() {
        return this.size + 12;
    }

    /**
     * parseHeader must have run first; if it returned -1, seek(-1) fails because Buffer.position
     * rejects negative values.
     */
    public final int rewindAndParse() {
        seek(this.height2);
        return parseHeader();
    }
}
