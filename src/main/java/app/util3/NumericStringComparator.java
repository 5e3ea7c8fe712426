/*
 * Orders strings by their long value, so "9" sorts before "10". If either side isn't a parsable
 * long, the pair compares as equal.
 */
package app.util3;

import java.util.Comparator;

public final class NumericStringComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        try {
            return Long.compare(Long.parseLong(str), Long.parseLong(str2));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }
}
