/*
 * Float and double arithmetic routed through BigDecimal built from each number's decimal string,
 * so 0.1f * 0.3f becomes exactly 0.03 before converting back, instead of carrying binary error.
 * Products and default quotients are rounded to 10 decimal places with rounding mode 4, half-up.
 * divideFloat and divideDouble return the dividend unchanged for a zero divisor.
 */
package app.util3;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class DecimalMath {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new DecimalFormat("#");
    }

    public static float multiplyFloat(float f, float f2) {
        float floatValue = new BigDecimal(Float.toString(f)).multiply(new BigDecimal(Float.toString(f2))).floatValue();
        return new BigDecimal(Float.toString(floatValue)).divide(new BigDecimal("1"), 10, 4).floatValue();
    }

    public static float divideFloat(float f, float f2) {
        // Example: divideFloat(1f, 3f) computes 0.3333333333 and converts it to float, while
        // divideFloat(5f, 0f) returns 5f.
        return f2 == 0.0f ? f : divideFloatScaled(f, f2, 10);
    }

    public static float subtractFloat(float f, float f2) {
        return new BigDecimal(Float.toString(f)).subtract(new BigDecimal(Float.toString(f2))).floatValue();
    }

    /**
     * A negative scale throws IllegalArgumentException. A zero scale rounds to a whole number,
     * e.g. 7 / 2 gives 4.
     */
    public static float divideFloatScaled(float f, float f2, int i) {
        if (i >= 0) {
            return new BigDecimal(Float.toString(f)).divide(new BigDecimal(Float.toString(f2)), i, 4).floatValue();
        }
        throw new IllegalArgumentException("The scale must be a positive integer or zero");
    }

    public static double multiplyDouble(double d, double d2) {
        double doubleValue = new BigDecimal(Double.toString(d)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
        return new BigDecimal(Double.toString(doubleValue)).divide(new BigDecimal("1"), 10, 4).doubleValue();
    }

    public static double divideDouble(double d, double d2) {
        return d2 == 0.0d ? d : new BigDecimal(Double.toString(d)).divide(new BigDecimal(Double.toString(d2)), 10, 4).doubleValue();
    }

    /**
     * round(2.345, 2) gives 2.35, because Double.toString yields the exact text 2.345 and half-up
     * applies to it; a negative scale rounds left of the point, e.g. round(123, -1) gives 120.
     */
    public static double round(double d, int i) {
        return new BigDecimal(Double.toString(d)).setScale(i, 4).doubleValue();
    }
}
