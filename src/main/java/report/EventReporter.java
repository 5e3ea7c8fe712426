package report;

import app.util3.Logger2;

/**
 * Reports an event or error code of the kit's cloud and AI calls to the log.
 */
public final class EventReporter {
    public static void report(String code) {
        Logger2.info("report event: " + code);
    }

    public static void reportError(String code) {
        Logger2.warn("report error: " + code);
    }
}
