package timelapse.analyzer;

/**
 * The time-lapse analyzer's setting, sent to the engine as its config: the mode, the frame rate
 * (speed) and the left, top, right and bottom values (angle, width, height, quality), in that order.
 * Analyzers are cached per setting.
 */
public final class TimeLapseSetting {
    public final int mode;
    public final int speed;
    public final float angle;
    public final float width;
    public final float height;
    public final float quality;

    public TimeLapseSetting(int mode, int speed, float angle, float width, float height, float quality) {
        this.mode = mode;
        this.speed = speed;
        this.angle = angle;
        this.width = width;
        this.height = height;
        this.quality = quality;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TimeLapseSetting)) {
            return false;
        }
        TimeLapseSetting other = (TimeLapseSetting) o;
        return mode == other.mode && speed == other.speed && angle == other.angle && width == other.width
                && height == other.height && quality == other.quality;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {mode, speed, angle, width, height, quality});
    }
}
