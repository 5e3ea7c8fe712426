package aitask;

/** An AI task's parts. */
public interface AiTask {
    /** Told of the task failing: its error code and message. */
    interface Callback {
        void reportError(int errorCode, String errorMessage);
    }
}
