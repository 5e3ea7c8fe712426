/*
 * Holds the network settings: a 15000 ms connect timeout, a total timeout four times that (60000
 * ms), and the charset name returned by EditorUtils.checkCharset for "UTF-8".
 */
package app.render3;

import app.editor.util.EditorUtils;

import java.util.concurrent.TimeUnit;

public final class NetworkConfig {
    @Deprecated
    public final int totalTimeout;
    @Deprecated
    public final int connectTimeout;

    public final String charsetName;

    // Static field initialization
    static {
        // The static block runs before any constructor, so TIMEOUT_MS is already set when it is
        // read, even though it is declared further down.
        TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15L);
    }
    public NetworkConfig() {
        // Initialize instance variables using static field
        this.connectTimeout = TIMEOUT_MS;
        this.totalTimeout = 4 * connectTimeout;

        this.charsetName = EditorUtils.checkCharset("UTF-8");
    }
    public static final int TIMEOUT_MS;

}
