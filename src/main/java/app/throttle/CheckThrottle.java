package app.throttle;

/**
 * The process-wide clock of the last service-framework check (3-second window).
 */
public final class CheckThrottle {
    public static int state;
    public long lastCheckTime;

    public static final class Holder {
        public static final CheckThrottle instance = new CheckThrottle();
    }
}
