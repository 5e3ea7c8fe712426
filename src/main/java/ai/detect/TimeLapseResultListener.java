package ai.detect;

/**
 * Told of a picture's time-lapse failing (one interface for the names TimeLapseListener and
 * TimeLapseResultListener): its error code and message.
 */
public interface TimeLapseResultListener {
    void reportError(int errCode, String errorMessage);
}
