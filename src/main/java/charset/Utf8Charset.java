/*
 * Holds a name string and marks the content as UTF-8, failing at construction if the platform
 * cannot encode UTF-8; toString gives back the name.
 */
package charset;

import encoding.EncodedContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

public final class Utf8Charset extends EncodedContent {
    public final String name;

    public Utf8Charset(String name) {
        super(2);
        this.name = name;

        // The encoded bytes are discarded, since the call only proves UTF-8 support; a null name
        // throws NullPointerException here.
        try {
            name.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedCharsetException("UTF-8");
        }

        this.charsetName = "UTF-8";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
