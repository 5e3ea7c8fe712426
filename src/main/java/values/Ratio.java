package values;

import logutil.LogUtil;

import java.util.Objects;

public final class Ratio {
    public float xRatio;
    public float yRatio;

    public Ratio(float xRatio, float yRatio) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }

    /**
     * Each ratio may differ by less than 0.01, so 1.50 and 1.505 are equal. The exact class is
     * required.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Ratio.class == obj.getClass()) {
            Ratio ratio = (Ratio) obj;
            if (!(Math.abs(ratio.xRatio - this.xRatio) < 0.01f) || !(Math.abs(ratio.yRatio - this.yRatio) < 0.01f)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Ratios within 0.01 of each other are equal and such chains can link any two values,
        // so only a constant hash stays consistent with equals.
        return Objects.hash(Ratio.class.getName());
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("xRation: ").append(this.xRatio).append(" yRation: ").append(this.yRatio).toString();
    }
}
