/*
 * Acts as a key part that carries no data: every instance equals every other and all share one
 * hash code, so only the other part of a composite key tells entries apart.
 */
package app.fenrenex;

import java.util.Arrays;

public final class PlaceholderKey {

    public PlaceholderKey(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PlaceholderKey)) {
            return false;
        }
        PlaceholderKey placeholderKey = (PlaceholderKey) obj;
        return true;
    }

    public PlaceholderKey() {
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }
}
