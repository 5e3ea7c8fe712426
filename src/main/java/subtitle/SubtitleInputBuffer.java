package subtitle;

import java.nio.ByteBuffer;

/**
 * One subtitle sample: its bytes, time and flags (4 end of stream, 0x80000000 decode only).
 */
public class SubtitleInputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public final boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public final boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }
}
