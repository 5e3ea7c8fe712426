package ai.detect;

/**
 * Hears a video selection's failure with its code.
 */
public interface SelectionResultListener {
    void reportError(int errorCode, String errorMessage);
}
