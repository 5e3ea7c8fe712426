/*
 * A mutable holder for one boolean value, which defaults to false.
 */
package app.render3;

public final class BooleanFlag {
    public boolean value;
}
