package transfer;

/**
 * A download's progress in percent (0..100), as the file manager reports it.
 */
public final class ProgressInfo {
    public final int value;

    public ProgressInfo(int value) {
        this.value = value;
    }
}
