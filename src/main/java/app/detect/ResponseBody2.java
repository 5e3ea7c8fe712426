package app.detect;

import okio.BufferedSource;

/** A body whose bytes are already at hand (StringBody.create's): its length and its source. */
public final class ResponseBody2 extends StringBody {
    public final long length;

    public final BufferedSource source;

    public ResponseBody2(long length, BufferedSource source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public BufferedSource source() {
        return source;
    }
}
