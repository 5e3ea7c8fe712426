/*
 * Checks that StringBody encodes its text in the charset named by the media type and falls back to
 * UTF-8 when the type is null.
 */
package app.detect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class StringBodyTest {
    @Test
    public void theBodyIsEncodedInTheMediaTypesCharsetElseUtf8() throws Exception {
        StringBody latin = StringBody.create(MediaType.get("text/plain; charset=ISO-8859-1"), "café");
        // "café" is 4 bytes in ISO-8859-1 but 5 in UTF-8, where é takes two bytes, so each length
        // shows which charset was used.
        assertEquals(4, latin.contentLength());
        assertEquals("café", latin.source().readString(StandardCharsets.ISO_8859_1));

        StringBody plain = StringBody.create(null, "café");
        assertEquals(5, plain.contentLength());
        assertEquals("café", plain.source().readUtf8());
        plain.close();
    }
}
