package app.ai.callbacks;

/**
 * Told the outcome of a clip's reverse: a, the clip went back to its original file; b, the reverse
 * failed; c, the clip now plays its reversed file.
 */
public interface ProgressListener {
    void a();

    void b();

    void c();
}
