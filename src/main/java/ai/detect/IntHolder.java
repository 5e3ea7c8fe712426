package ai.detect;

/**
 * A mutable int holder
 */
public final class IntHolder {
    /**
     * The held value.
     */
    public int value;
}
