package app.handler;

/**
 * Told the stages of one HTTP event that carries its IdentifierTag: start, each kind of failure,
 * and finish.
 */
public interface RequestHandler {
    void onStart();

    void onException();

    void onAbort();

    void onTimeout();

    void onSslException();

    void onIOException();

    void onThrowable();

    void onFinish();
}
