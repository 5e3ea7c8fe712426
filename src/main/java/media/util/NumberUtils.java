/*
 * Division helpers that build BigDecimals from the decimal string of each value and round half up
 * at a fixed scale.
 */
package media.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class NumberUtils
{
    static {
        new DecimalFormat("#");
    }

    public static double angleRatio(final double n) {
        // Rounds half up, with 10 decimals. 90 gives 0.5.
        return new BigDecimal(Double.toString(n)).divide(new BigDecimal(Double.toString(180.0)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float quotientRounded(final float n, final float n2) {
        // One decimal place: 2/3 gives 0.7 and 10/4 gives 2.5. A zero divisor throws
        // ArithmeticException.
        return new BigDecimal(Float.toString(n)).divide(new BigDecimal(Float.toString(n2)), 1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
