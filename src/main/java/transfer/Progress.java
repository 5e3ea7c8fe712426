/*
 * Immutable snapshot of a transfer: percent done, total and finished sizes and speed, with a
 * toString that lists all four.
 */
package transfer;

public final class Progress {
    public final int percent;
    public final long speed;
    public final long finishedSize;
    public final long totalSize;

    /**
     * The parameter order (percent, totalSize, finishedSize, speed) differs from the field order,
     * so callers must follow the parameters and not the field list.
     */
    public Progress(int percent, long totalSize, long finishedSize, long speed) {
        this.percent = percent;
        this.totalSize = totalSize;
        this.finishedSize = finishedSize;
        this.speed = speed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Progress{progress=");
        builder.append(this.percent);
        builder.append(", totalSize=");
        builder.append(this.totalSize);
        builder.append(", finishedSize=");
        builder.append(this.finishedSize);
        builder.append(", speed=");
        return android.support.v4.media.session.d.e(builder, this.speed, "(byte/s)}");
    }
}
