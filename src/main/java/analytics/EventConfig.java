package analytics;

/**
 * Whether the AI model-download events may be reported (the environment report turns it off).
 */
public final class EventConfig {
    public volatile boolean enabled = true;

    public static final class Holder {
        public static final EventConfig INSTANCE = new EventConfig();
    }
}
