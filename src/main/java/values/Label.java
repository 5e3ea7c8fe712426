/*
 * Immutable colour, description and confidence.
 */
package values;

public final class Label {
    public final int color;
    public final long confidence;
    public final String description;

    /**
     * A null confidence throws NullPointerException when it is unboxed.
     */
    public Label(int color, String description, Long confidence) {
        this.color = color;
        this.description = description;
        this.confidence = confidence.longValue();
    }
}
