/*
 * Pair of int numerator and denominator with field-by-field equality.
 */
package values;

import logutil.LogUtil;

import java.util.Objects;

public final class Fraction {
    public final int dem;
    public final int num;

    /**
     * Nothing is reduced or checked: 1/2 and 2/4 stay unequal, and a zero denominator is accepted.
     */
    public Fraction(int num, int dem) {
        this.num = num;
        this.dem = dem;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also returns false for null.
        if (!(obj instanceof Fraction)) {
            return false;
        }
        Fraction fraction = (Fraction) obj;
        if (fraction.num != this.num || fraction.dem != this.dem) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.num), Integer.valueOf(this.dem));
    }

    @Override
    public String toString() {
        return LogUtil.newBuilder("num: ").append(this.num).append(" dem: ").append(this.dem).toString();
    }
}
