/*
 * Mutable int holder whose value starts at zero and is changed directly.
 */
package effect;

public final class Counter {
    public int value;
}
