package app.util3;

/** The kit's shared lock: code that must not run alongside other users synchronizes on this class. */
public final class ClassLock {
    private ClassLock() {
    }

    /** Reports an AI call's outcome: its API, the event id and reason as the result code, its duration. */
    public static void reportResult(long duration, String eventId, String apiName, String reason) {
        ai.detect.ApiUsageEvent.report(false, apiName, 0.0, eventId + reason, 1.0, duration);
    }
}
