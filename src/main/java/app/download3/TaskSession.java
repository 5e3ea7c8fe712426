package app.download3;

/**
 * The transfer session a download slice runs in: how many bytes it has moved so far.
 */
public final class TaskSession {
    public long transferred;
}
