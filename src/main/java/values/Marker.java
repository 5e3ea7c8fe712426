/*
 * Immutable pairing of a Label with a caption string and an int index.
 */
package values;

public final class Marker {
    public final String caption;
    public final int index;
    public final Label primaryText;

    public Marker(Label primaryText, String caption, int index) {
        this.primaryText = primaryText;
        this.caption = caption;
        this.index = index;
    }
}
