package app.detect;

/**
 * One network diagnosis and when it was made (0 = never).
 */
public class DetectResult {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
