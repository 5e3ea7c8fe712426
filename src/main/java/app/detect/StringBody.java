/*
 * Abstract closeable body over a BufferedSource, plus a factory that encodes a string into an
 * in-memory okio Buffer, taking the charset from the media type and falling back to UTF-8.
 */
package app.detect;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class StringBody implements Closeable {
    public static ResponseBody2 create(@Nullable okhttp3.MediaType mediaType, String content) {
        Charset charset = StandardCharsets.UTF_8;
        Charset bodyCharset = null;
        if (mediaType != null) {
            try {
                // A charset the media type names but cannot be resolved throws
                // IllegalArgumentException, which is treated the same as no charset.
                bodyCharset = mediaType.charset();
            } catch (IllegalArgumentException e) {
                bodyCharset = null;
            }
        }
        // Fall back to UTF-8 when the media type names no usable charset
        if (bodyCharset == null) {
            bodyCharset = StandardCharsets.UTF_8;
            try {
                okhttp3.MediaType.get(mediaType + "; charset=utf-8");
            } catch (IllegalArgumentException e) {
            }
        }
        okio.Buffer buffer = new okio.Buffer();
        buffer.writeString(content, 0, content.length(), bodyCharset);
        // The length is the encoded byte count, not the character count: "é" in UTF-8 gives 2.
        return new ResponseBody2(buffer.size(), buffer);
    }

    public abstract long contentLength();

    public abstract BufferedSource source();

    @Override
    public final void close() {
        Util.closeQuietly(source());
    }
}
