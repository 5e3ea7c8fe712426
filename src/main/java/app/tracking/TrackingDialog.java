package app.tracking;

/**
 * The person-tracking dialog; Callback keeps what the dialog's choice applies to.
 */
public final class TrackingDialog {
    public interface Callback {
    }
}
