/*
 * Immutable pair of a timestamp and a float value, readable directly or through getValue.
 */
package anim.curve;

public final class TimedFloat {
    public final long timestamp;

    public final float value;

    public TimedFloat(long timestamp, float value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public final float getValue() {
        return value;
    }
}
