package app.util3;

/** The kit's shared lock: code that must not run alongside other users synchronizes on this class. */
public final class ClassLock {
    private ClassLock() {
    }
}
