/*
 * RGBA colour stored as floats scaled from the 0–255 range to 0–1, with exact value equality.
 */
package values;

import logutil.LogUtil;

import java.util.Objects;

public final class Color2 {
    public final float blue;
    public final float green;
    public final float red;

    /**
     * Each channel is divided by 255. For example, (255, 128, 0, 255) gives red 1.0, green about
     * 0.502, blue 0.0 and alpha 1.0. Inputs above 255 give values above 1.
     */
    public Color2(float red, float green, float blue, float alpha) {
        this.red = red / 255.0f;
        this.green = green / 255.0f;
        this.blue = blue / 255.0f;
        this.alpha = alpha / 255.0f;
    }

    public final float alpha;

    /**
     * Copies channels that are already scaled, so they are not divided a second time.
     */
    public Color2(Color2 color) {
        this.red = color.red;
        this.green = color.green;
        this.blue = color.blue;
        this.alpha = color.alpha;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Color2.class == obj.getClass()) {
            Color2 color = (Color2) obj;
            // Comparison is exact, so channels computed by different arithmetic that differ only
            // in the last bit make the colours unequal.
            if (Float.compare(color.red, this.red) != 0 || Float.compare(color.green, this.green) != 0 || Float.compare(color.blue, this.blue) != 0 || Float.compare(color.alpha, this.alpha) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Float.valueOf(this.red), Float.valueOf(this.green), Float.valueOf(this.blue), Float.valueOf(this.alpha));
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("R: ").append(this.red).append(" G: ").append(this.green).append(" B: ").append(this.blue).append(" A: ").append(this.alpha).toString();
    }
}
