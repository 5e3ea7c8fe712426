/*
 * Immutable blur size, height and width with exact value equality.
 */
package values;

import logutil.LogUtil;

import java.util.Objects;

public final class BlurParams {
    public final float blurSize;
    public final float height;
    public final float width;

    public BlurParams(float blurSize, float height, float width) {
        this.blurSize = blurSize;
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BlurParams.class == obj.getClass()) {
            BlurParams blurParams = (BlurParams) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f.
            if (Float.compare(blurParams.blurSize, this.blurSize) != 0 || Float.compare(blurParams.height, this.height) != 0 || Float.compare(blurParams.width, this.width) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Boxed Float hashes use the same bit patterns as Float.compare, so equal objects hash
        // alike.
        return Objects.hash(Float.valueOf(this.blurSize), Float.valueOf(this.height), Float.valueOf(this.width));
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("blurSize: ").append(this.blurSize).append(" height: ").append(this.height).append(" width: ").append(this.width).toString();
    }
}
