/*
 * Mutable pair of a label, which starts as an empty string, and a NameInfo reference left null.
 */
package app.render3;

public final class NamedValue {
    public String label;
    public NameInfo name;

    public NamedValue() {
        label = "";
    }
}
