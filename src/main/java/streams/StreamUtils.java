package streams;

import java.io.Closeable;
import java.io.IOException;

/**
 * The kit's stream helper (one class for the close helpers the code reaches under several names).
 */
public final class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
